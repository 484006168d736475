/*
 * Pull-to-refresh list page backed by a BackMoneyDetailAdapter created in mode 1, using the same
 * layout as ListPage. createView connects the swipe layout's refresh gesture and the list's
 * load-more to this page and gives the adapter a RecordListCallback, which later stops the
 * spinners and sets the view state from each load result. onRefresh backs off when the list footer
 * reports ready, and onLoadMore backs off while the refresh spinner runs.
 */
package com.branomex.ui.pages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.branomex.R;
import com.branomex.adapter.BackMoneyDetailAdapter;
import com.branomex.base.BaseActivityView;
import com.branomex.util.ViewStateUtils;
import com.branomex.view.OnLoadMoreListener;
import com.branomex.view.RefreshListView;

public class RecordListPage extends BaseActivityView implements
		SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

	/**
	 * Package-private so that RecordListCallback and RecordRetryListener can reach these views and
	 * the adapter.
	 */
	BackMoneyDetailAdapter adapter;
	SwipeRefreshLayout refreshLayout;
	RefreshListView listView;
	View emptyView;

	public RecordListPage(Activity activity) {
		super(activity);
	}

	@Override
	@SuppressLint("InflateParams")
	protected View createView(LayoutInflater inflater) {

		View view = inflater.inflate(R.layout.page_list, null);
		emptyView = view.findViewById(R.id.emptyView);

		refreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(this);

		listView = (RefreshListView) view.findViewById(R.id.listView);

		// Mode 1 distinguishes this adapter from the mode-0 one in ListPage; the callback reports
		// results back to this page.
		adapter = new BackMoneyDetailAdapter(activity, new RecordListCallback(
				this), 1);

		listView.setOnRefreshListener(this);
		listView.setAdapter(adapter);

		// Starts in view state 0 until the callback reports the first load result.
		ViewStateUtils.setViewState(0, emptyView,
				refreshLayout);

		return view;
	}

	@Override
	public void initialize() {
	}

	@Override
	public void onRefresh() {
		if (listView.isFooterReady()) {
			// Stops the spinner without reloading while the footer reports ready.
			refreshLayout.setRefreshing(false);
		} else {
			refreshLayout.setRefreshing(true);
			if (adapter != null) {
				adapter.reload();
			}
		}
	}

	@Override
	public void onLoadMore() {
		if(refreshLayout.isRefreshing()){
			// While a pull refresh is running, the load-more request is ended at once instead of
			// starting a second load.
			listView.finishLoading();
		}else{
			if (adapter != null) {
				adapter.loadMore();
			}
		}
	}

}
