/*
 * Closes the selected row layouts in the on-site message list as soon as the user starts
 * scrolling.
 */
package com.branomex.ui.activity;

import android.widget.AbsListView;

class OnSiteMsgScrollListener implements AbsListView.OnScrollListener {

    final OnSiteMsgActivity activity;

    OnSiteMsgScrollListener(OnSiteMsgActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Value 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL, so rows close when a touch drag
        // begins, not during a fling or at idle.
        if (scrollState == 1) {
            this.activity.adapter.closeSelectedLayouts();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
