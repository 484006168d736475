/*
 * Bridges loading progress reported through IndexListener to the account detail screen. Each
 * callback moves loadingView and listView into a numbered view state through ViewStateUtils.
 * onPositionSelected first ends the list's loading, then picks state 3 when position is above zero
 * and state 1 for zero or below.
 */
package com.branomex.ui.activity;

import com.branomex.R;
import com.branomex.base.IndexListener;
import com.branomex.util.ViewStateUtils;

public class AccountDetailListener implements IndexListener {

    final AccountDetailActivity activity;

    public AccountDetailListener(AccountDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onPositionSelected(int position) {
        this.activity.listView.finishLoading();
        ViewStateUtils.setViewState(position > 0 ? 3 : 1, this.activity.loadingView, this.activity.listView);
    }

    @Override
    public void onPositionChanged(int position) {
        if (position == 0) {
            ViewStateUtils.setViewState(1, this.activity.loadingView, this.activity.listView);
        } else if (position == -2) {
            ViewStateUtils.setViewState(2, this.activity.loadingView, this.activity.listView);
        }
        // Only position -1 uses the footerview_loadmore_text resource; every other position,
        // including 0 and -2, gets the fixed pull-up hint.
        String text = position == -1 ? this.activity.getString(R.string.footerview_loadmore_text) : "上拉查看更多";
        this.activity.listView.setDefaultText(text);
    }
}
