/*
 * Opens BidDetailActivity for the tapped card's bid and passes the bid id as the
 * "key_intent_jump_base_data" extra. A missing entry or a blank bid only shows an error toast. A
 * tagged view other than the join button logs the bid and does nothing else.
 */
package com.branomex.adapter;

import android.content.Intent;
import android.view.View;

import com.branomex.R;
import com.branomex.bean.TuiJianBean;
import com.branomex.ui.activity.BidDetailActivity;
import com.branomex.util.AppUtils2;
import com.branomex.util.LogUtils;
import com.branomex.util.StringUtils;

class TuiJianClickListener implements View.OnClickListener {
    final TuiJianAdapter adapter;

    TuiJianClickListener(TuiJianAdapter tuijianadapter) {
        this.adapter = tuijianadapter;
    }

    public void onClick(View view) {
        TuiJianBean.ListEntity entry = (TuiJianBean.ListEntity) view.getTag(R.id.tuijian_data_title);
        if (entry == null || StringUtils.isBlank(entry.getBid())) {
            AppUtils2.showToastOnUiThread("数据有误");
        } else {
            LogUtils.error(TuiJianAdapter.TAG, " click bid : " + entry.getBid());
            if (view.getId() == R.id.btn_join) {
                Intent intent = new Intent(adapter.context, BidDetailActivity.class);
                intent.putExtra("key_intent_jump_base_data", entry.getBid());
                adapter.context.startActivity(intent);
            }
        }
    }
}
