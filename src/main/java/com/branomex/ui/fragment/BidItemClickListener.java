/*
 * Opens the bid detail screen for the tapped row, passing the entry's getBid() value. If the
 * adapter item at that position is null, nothing happens.
 */
package com.branomex.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.branomex.bean.InvestBidBean;
import com.branomex.ui.activity.BidDetailActivity;

class BidItemClickListener implements AdapterView.OnItemClickListener {
	final BidListFragment fragment;
	BidItemClickListener(BidListFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		InvestBidBean.ListEntity e = (InvestBidBean.ListEntity) parent.getAdapter().getItem(position);
		if (e == null) {
			return;
		}
		fragment.startActivity(BidDetailActivity.class, e.getBid());
	}
}
