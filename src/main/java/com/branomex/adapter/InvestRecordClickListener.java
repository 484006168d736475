/*
 * Opens the bid detail screen for a tapped investment record row, using the bid id that
 * InvestRecordAdapter stored as the row's tag.
 */
package com.branomex.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.branomex.R;
import com.branomex.ui.activity.BidDetailActivity;
import com.branomex.util.LogUtils;
import com.branomex.util.StringUtils;

class InvestRecordClickListener implements OnClickListener {
	final InvestRecordAdapter adapter;

	InvestRecordClickListener(InvestRecordAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		String bid = (String)v.getTag(R.id.text_record_title);
		LogUtils.error(InvestRecordAdapter.TAG, " bid : " + bid);
		// A missing or blank bid id makes the tap do nothing.
		if (StringUtils.isBlank(bid)) {
			return;
		}
		// Starting from the adapter's Activity needs no extra task flags.
		Intent intent = new Intent(adapter.context, BidDetailActivity.class);
		intent.putExtra("key_intent_jump_base_data", bid);
		adapter.context.startActivity(intent);
	}
}
