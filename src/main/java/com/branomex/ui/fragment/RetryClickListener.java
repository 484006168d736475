/*
 * Reloads the bid list when the first-page error view is tapped, using the current page and sort.
 */
package com.branomex.ui.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final BidListCallback handler;
	RetryClickListener(BidListCallback bidListCallback){
		handler = bidListCallback;
	}
	@Override
	public void onClick(final View v) {
		// 错误视图点击重新加载
		handler.listFragment.loadBids();
	}
}
