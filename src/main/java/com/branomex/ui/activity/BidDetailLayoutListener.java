/*
 * Marks BidDetailActivity's top layout as sticky whenever a custom scroll view reports a vertical
 * offset of zero or less, and clears the flag otherwise.
 */
package com.branomex.ui.activity;

import com.branomex.view.CustomScrollListener;

class BidDetailLayoutListener implements CustomScrollListener {
    final BidDetailActivity activity;

    BidDetailLayoutListener(BidDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        this.activity.topLayoutSticky = t <= 0;
    }
}
