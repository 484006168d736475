/*
 * Receives load results from the adapter of a RecordListPage and switches that page between empty,
 * error and list states. It reads the page's package-private fields directly.
 */
package com.branomex.ui.pages;

import com.branomex.base.IndexListener;
import com.branomex.util.ViewStateUtils;

public class RecordListCallback implements IndexListener {

	final RecordListPage page;

	public RecordListCallback(RecordListPage page) {
		this.page = page;
	}

	@Override
	public void onPositionChanged(int position) {
		if (position == 0) {
			ViewStateUtils.setViewState(1, page.emptyView,
					page.refreshLayout);
		} else if (position == -2) {
			// Code -2 shows retry text on the empty view; a tap reloads through a
			// RecordRetryListener.
			ViewStateUtils.setViewStateWithText(2,
					page.emptyView, page.refreshLayout, "出错了\n点击重试",
					new RecordRetryListener(this));
		} else if (position == -1) {
			// Code -1 changes only the list footer text and leaves the view state as it is.
			page.listView.setDefaultText("没有更多数据了");
		}
	}

	@Override
	public void onPositionSelected(int count) {
		page.refreshLayout.setRefreshing(false);
		page.listView.finishLoading();
		// Stops both spinners first. Then any count above zero shows the list (state 3) and zero
		// shows the empty state 1; for example, a count of 0 gives 1.
		ViewStateUtils.setViewState(count > 0 ? 3
				: 1, page.emptyView, page.refreshLayout);
	}

}
