/*
 * Click handler for the list footer. It starts the next page load through its RefreshListView,
 * unless the footer already shows the loading state, so a second tap does not start a second load.
 */
package com.branomex.view;

import android.view.View;

class ListFooterClickListener implements View.OnClickListener {
    final RefreshListView listView;

    ListFooterClickListener(RefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        // A tap on the footer loads the next page, unless a load is already running.
        if (listView.footer.state != RefreshListViewFooter.STATE.LOADING) {
            listView.startLoading();
        }
    }
}
