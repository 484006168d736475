package com.branomex.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.branomex.R;
import com.branomex.bean.InvestBidBean;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;
import com.branomex.util.ViewStateUtils;

/**
 * page is read when the reply arrives, to choose between replacing and appending rows.
 */
class BidListCallback implements HttpCallback {
	final BidListFragment listFragment;
	BidListCallback(BidListFragment listFragment){
		this.listFragment = listFragment;
	}
	@Override
	public void onStart() {
	}
	@Override
	public void onFailure(Exception exception) {
		// The error view appears only for the first page. A failed later page keeps the rows
		// already shown and steps page back, so the next load-more asks for it again.
		if (listFragment.page == 1) {
			ViewStateUtils.setViewStateWithText(2, listFragment.emptyView, listFragment.refreshLayout, 
					"出错了\n点击重新加载", new RetryClickListener(this));
		} else {
			listFragment.page--;
		}
	}
	@Override
	public void onSuccess(final String response) {
		InvestBidBean bidBean = JSON.parseObject(response, InvestBidBean.class);
		if (listFragment.page != 1) {
			// Later page: an empty or missing list keeps the rows, steps page back, so the next
			// load-more asks for it again, and sets the footer to load_full.
			ViewStateUtils.setViewState(3, listFragment.emptyView, listFragment.refreshLayout);
			// 加载更多，显示下一页数据
			if (bidBean != null && bidBean.getList().size() > 0) {
				listFragment.adapter.addItems(true, bidBean.getList());
			} else {
				listFragment.page--;
				listFragment.listView.setDefaultText(AppUtils2.getString2(R.string.load_full));
			}
		} else {
			// 下拉刷新，显示首页数据
			if (bidBean != null && bidBean.getList().size() > 0) {
				// First page with rows replaces the adapter contents and scrolls to the top.
				// Without rows, the empty view is shown with a tap to retry.
				ViewStateUtils.setViewState(3, listFragment.emptyView, listFragment.refreshLayout);
				listFragment.adapter.addItems(false, bidBean.getList());
				listFragment.listView.setSelection(0);
			} else {
				ViewStateUtils.setViewStateWithText(1, listFragment.emptyView, listFragment.refreshLayout, 
						"暂无数据\n点击重新加载", new EmptyRetryClickListener(this));
			}
		}
	}
	@Override
	public void onFinish() {
		// 结束刷新
        listFragment.refreshLayout.setRefreshing(false);
        listFragment.listView.finishLoading();
	}
}
