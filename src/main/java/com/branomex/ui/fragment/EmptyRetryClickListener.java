/*
 * Reloads the bid list when the empty-state view is tapped, using the fragment's current page,
 * category and order.
 */
package com.branomex.ui.fragment;

import android.view.View;

class EmptyRetryClickListener implements View.OnClickListener {
	final BidListCallback handler;
	EmptyRetryClickListener(BidListCallback bidListCallback){
		handler = bidListCallback;
	}
	@Override
	public void onClick(final View v) {
		// 数据为空点击重新加载
		handler.listFragment.loadBids();
    
	}
}
