/*
 * Handles taps on rows of InvestRecordAllIngAdapter: it reads the bid stored as a tag under the
 * title id and, unless StringUtils.isBlank reports it blank, starts BidDetailActivity with that
 * bid under the extra key key_intent_jump_base_data.
 */
package com.branomex.adapter;

import android.content.Intent;
import android.view.View;

import com.branomex.R;
import com.branomex.ui.activity.BidDetailActivity;
import com.branomex.util.LogUtils;
import com.branomex.util.StringUtils;

class InvestRecordAllIngClickListener implements View.OnClickListener{
	
	final InvestRecordAllIngAdapter adapter;
	
	InvestRecordAllIngClickListener(InvestRecordAllIngAdapter adapter){
		this.adapter = adapter;
	}

	public void onClick(View v) {
		String bid = (String) v.getTag(R.id.item_invest_record_all_title_id);
		LogUtils.error(InvestRecordAllIngAdapter.TAG, " bid : " + bid);
		if (!StringUtils.isBlank(bid)) {

			Intent intent = new Intent(adapter.activity, BidDetailActivity.class);
			intent.putExtra("key_intent_jump_base_data", bid);
			adapter.activity.startActivity(intent);
		}
	}
}
