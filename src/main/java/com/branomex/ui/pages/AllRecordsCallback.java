/*
 * Receives load results from InvestRecordAdapter and updates AllRecordsPage through the page's
 * package-visible fields. onPositionChanged turns status codes into the empty view, the error view
 * or a toast. onPositionSelected stops both loading indicators, picks the list or empty state from
 * the item count, and expands groups that arrived since the last refresh.
 */
package com.branomex.ui.pages;

import com.branomex.base.IndexListener;
import com.branomex.util.AppUtils2;
import com.branomex.util.ViewStateUtils;

/**
 * Same codes as ListCallback, but the end of data is shown as a toast rather than footer text.
 */
public class AllRecordsCallback implements IndexListener {

	final AllRecordsPage page;

	public AllRecordsCallback(AllRecordsPage page) {
		this.page = page;
	}

	@Override
	public void onPositionChanged(int position) {
		// Code 0 gives view state 1, the same state onPositionSelected uses for zero items. Code
		// -2 gives the error view with a tap-to-reload listener, and -1 gives the end-of-data
		// toast. Any other value is ignored.
		if (position == 0) {
			ViewStateUtils.setViewState(1, page.emptyView,
					page.refreshLayout);
		} else if (position == -2) {
			ViewStateUtils.setViewStateWithText(2,
					page.emptyView, page.refreshLayout, "出错了\n点击重试",
					new AllRecordsRetryListener(this));
		} else if (position == -1) {
			AppUtils2.showToastOnUiThread("没有更多数据了");
		}
	}

	@Override
	public void onPositionSelected(int count) {
		page.refreshLayout.setRefreshing(false);
		page.listView.finishLoading();
		// State 3 when there are items, otherwise state 1.
		ViewStateUtils.setViewState(count > 0 ? 3
				: 1, page.emptyView, page.refreshLayout);

		// expand each group not yet expanded since the last refresh
		for (int i = 0, j = page.adapter.getGroupCount(); i < j; i++) {
			// Example: the first load gives 5 groups, so 0–4 are expanded and recorded. The next
			// gives 8, so only 5–7 are expanded, and groups the user collapsed stay collapsed.
			if (!page.expandedGroups.contains(i)) {
				page.listView.expandGroup(i);
				page.expandedGroups.add(i);
			}
		}
	}

}
