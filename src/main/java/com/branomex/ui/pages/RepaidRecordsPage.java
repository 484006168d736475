/*
 * Builds one tab of repaid records: an expandable list inside a swipe-to-refresh layout, fed by
 * InvestRecordUnHasType3Adapter. A pull-down calls onRefresh, which resets expandedGroups and
 * refreshes the adapter, and the list footer calls onLoadMore for the next page. The adapter
 * reports back through RepaidRecordsCallback, which uses this page's fields to switch views and
 * expand groups.
 */
package com.branomex.ui.pages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.branomex.R;
import com.branomex.adapter.InvestRecordUnHasType3Adapter;
import com.branomex.base.BaseActivityView;
import com.branomex.util.ViewStateUtils;
import com.branomex.view.ExpandableRefreshListener;
import com.branomex.view.RefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable record list from InvestRecordUnHasType3Adapter; every group is opened as soon as it
 * arrives.
 */
public class RepaidRecordsPage extends BaseActivityView implements
		SwipeRefreshLayout.OnRefreshListener, ExpandableRefreshListener {

	/**
	 * Package-visible so RepaidRecordsCallback and RepaidRecordsRetryListener can reach it; it
	 * stays null until createView runs.
	 */
	InvestRecordUnHasType3Adapter adapter;
	SwipeRefreshLayout refreshLayout;
	RefreshExpandableListView listView;
	View emptyView;
	/**
	 * Group indices already expanded since the last refresh; RepaidRecordsCallback reads this
	 * list and adds to it.
	 */
	List<Integer> expandedGroups = new ArrayList<Integer>();

	public RepaidRecordsPage(Activity activity) {
		super(activity);
	}

	@SuppressLint("InflateParams")
	@Override
	protected View createView(LayoutInflater inflater) {
		View v = inflater.inflate(R.layout.page_lists, null);
		emptyView = v.findViewById(R.id.emptyView);

		refreshLayout = (SwipeRefreshLayout)v.findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(this);
		
		listView = (RefreshExpandableListView) v
				.findViewById(R.id.listView);

		listView.setOnRefreshListener(this);

		// The callback reads emptyView, refreshLayout, listView and expandedGroups, so these are
		// set before the adapter is built.
		adapter = new InvestRecordUnHasType3Adapter(activity, new RepaidRecordsCallback(this));
		listView.setAdapter(adapter);

		// The page starts in view state 0 until the adapter's first callback chooses state 1, 2 or
		// 3.
		ViewStateUtils.setViewState(0, emptyView,
				refreshLayout);
		
		return v;
	}

	@Override
	public void initialize() {
	}

	@Override
	public void onRefresh() {
		// The spinner is turned on here, and RepaidRecordsCallback.onPositionSelected turns it
		// off.
		refreshLayout.setRefreshing(true);

		// The adapter is null until createView has run, so a refresh before that does nothing
		// beyond showing the spinner.
		if (adapter != null) {
			// Cleared before refresh, so the callback expands groups again from index 0 when new
			// data arrives.
			expandedGroups.clear();
			adapter.refresh();
		}
	}

	@Override
	public void onLoadMore() {
		// Without an adapter there is nothing to page through.
		if (adapter != null) {
			adapter.loadNextPage();
		}
	}

}
