/*
 * Opens the bid detail screen for a tapped back-money row, using the bid id that
 * BackMoneyDetailAdapter stored as the title's tag.
 */
package com.branomex.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.branomex.R;
import com.branomex.ui.activity.BidDetailActivity;
import com.branomex.util.LogUtils;
import com.branomex.util.StringUtils;

class BackMoneyClickListener implements OnClickListener {
	final BackMoneyDetailAdapter adapter;

	BackMoneyClickListener(BackMoneyDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		String bid = (String)v.getTag(R.id.text_back_title);
		LogUtils.error(BackMoneyDetailAdapter.TAG, " bid : " + bid);
		// A null or blank bid ends the click with no screen opened.
		if (StringUtils.isBlank(bid)) {
			return;
		}
		// Starting from the adapter's Activity means no new-task flag is needed.
		Intent intent = new Intent(adapter.context, BidDetailActivity.class);
		intent.putExtra("key_intent_jump_base_data", bid);
		adapter.context.startActivity(intent);
	}
}
