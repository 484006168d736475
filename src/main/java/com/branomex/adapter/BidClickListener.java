/*
 * Opens BidDetailActivity for the bid id stored on the clicked view under the
 * R.id.tv_receivable_bid_name tag key. The id is passed as the "key_intent_jump_base_data" extra
 * and started from the adapter's activity.
 */
package com.branomex.adapter;

import android.content.Intent;
import android.view.View;

import com.branomex.R;
import com.branomex.ui.activity.BidDetailActivity;
import com.branomex.util.LogUtils;
import com.branomex.util.StringUtils;

class BidClickListener implements View.OnClickListener {
    final InvestRecordUnHasType2Adapter adapter;

    BidClickListener(InvestRecordUnHasType2Adapter
                           investrecordunhastype2adapter) {
        this.adapter = investrecordunhastype2adapter;
    }

    public void onClick(View view) {
        String bid = (String) view.getTag(R.id.tv_receivable_bid_name);
        LogUtils.error(InvestRecordUnHasType2Adapter.TAG, " bid : " + bid);
        // A blank or missing id does nothing beyond the log line.
        if (StringUtils.isBlank(bid))
            return;
        Intent intent = new Intent(adapter.activity, BidDetailActivity.class);
        intent.putExtra("key_intent_jump_base_data", bid);
        adapter.activity.startActivity(intent);
    }
}
