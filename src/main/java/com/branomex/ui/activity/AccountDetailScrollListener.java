/*
 * Keeps AccountDetailActivity's sticky flag in step with list scrolling and ignores scroll-state
 * changes.
 */
package com.branomex.ui.activity;

import android.widget.AbsListView;

class AccountDetailScrollListener implements AbsListView.OnScrollListener {
    final AccountDetailActivity activity;

    AccountDetailScrollListener(AccountDetailActivity accountdetailactivity) {
        super();
        activity = accountdetailactivity;
    }

    @Override
    public void onScroll(AbsListView abslistview, int i, int j, int k) {
        // i is the first visible item position, so sticky is true only while the top row is at
        // least partly on screen.
        activity.sticky = i == 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i) {
    }
}
