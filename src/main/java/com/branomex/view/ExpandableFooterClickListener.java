/*
 * Attached to the footer of RefreshExpandableListView. It reads the footer's state field to decide
 * whether startLoading may run.
 */
package com.branomex.view;

import android.view.View;

class ExpandableFooterClickListener implements View.OnClickListener {
    final RefreshExpandableListView listView;

    ExpandableFooterClickListener(RefreshExpandableListView listView) {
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
