/*
 * Sets BidDetailActivity's topLayoutSticky flag from a list's scroll position, true only while the
 * first visible item is at index 0. The layout scroll listener writes the same flag, so whichever
 * fires last sets its value.
 */
package com.branomex.ui.activity;

import android.widget.AbsListView;

class BidDetailScrollListener implements AbsListView.OnScrollListener {
    final BidDetailActivity activity;

    BidDetailScrollListener(BidDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.activity.topLayoutSticky = firstVisibleItem == 0;
    }
}
