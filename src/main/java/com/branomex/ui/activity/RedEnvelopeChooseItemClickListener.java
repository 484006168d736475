/*
 * Handles taps on the red envelope list. An envelope is chosen only when an invest amount has been
 * entered and that amount reaches the envelope's minimum tender. In that case its id, money and
 * minimum are stored on the activity, and the wrapper adapter redraws so the adapter can mark the
 * new choice. Otherwise a toast says the conditions are not met.
 */
package com.branomex.ui.activity;

import android.view.View;

import com.branomex.util.AppUtils2;
import com.branomex.util.StringUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class RedEnvelopeChooseItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    final RedEnvelopeChooseActivity activity;

    RedEnvelopeChooseItemClickListener(RedEnvelopeChooseActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public boolean onItemLongClick(View view, android.support.v7.widget.RecyclerView.ViewHolder viewHolder, int position) {
        // Long clicks are not consumed.
        return false;
    }

    @Override
    public void onItemClick(View itemView, android.support.v7.widget.RecyclerView.ViewHolder viewHolder, int position) {
        if (!StringUtils.isBlank(this.activity.investMoney)) {
            // Positions are offset by one from redBags, so position 1 reads index 0.
            String id = this.activity.redBags.get(position - 1).getRedid();
            String money = this.activity.redBags.get(position - 1).getMoney();
            double minTender = Double.parseDouble(this.activity.redBags.get(position - 1).getMin_tender());
            if (this.activity.investAmount >= minTender) {
                this.activity.currentRedId = id;
                this.activity.redMoney = money;
                this.activity.minTender = minTender;
                // Redrawing the list lets each row compare itself again against the new
                // currentRedId and restyle.
                this.activity.wrapperAdapter.notifyDataSetChanged();
                return;
            }
            AppUtils2.showToastOnUiThread("没有达到使用条件哟");
            return;
        }
        AppUtils2.showToastOnUiThread("没有达到使用条件哟");
    }
}
