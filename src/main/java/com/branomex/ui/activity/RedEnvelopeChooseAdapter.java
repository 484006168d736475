/*
 * Binds each row of the red envelope choose list. The row's text colour and background show two
 * things: whether it is the envelope currently chosen, and whether the activity's investAmount
 * reaches its minimum tender. The amount is formatted with the activity's moneyFormat and split
 * into integer and decimal parts in separate views. The expiry is shown from a timestamp in
 * seconds.
 */
package com.branomex.ui.activity;

import android.content.Context;

import com.branomex.R;
import com.branomex.bean.BidBean;
import com.branomex.util.StringUtils;
import com.branomex.util.DateUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class RedEnvelopeChooseAdapter extends CommonAdapter<BidBean.RedbagBean> {

    final RedEnvelopeChooseActivity activity;

    RedEnvelopeChooseAdapter(RedEnvelopeChooseActivity activity2, Context context, int itemLayoutId, List mData) {
        super(context, itemLayoutId, mData);
        this.activity = activity2;
    }

    @Override
    protected void convert(ViewHolder holder, BidBean.RedbagBean item, int position) {
        int textColorId;
        int btnBackgroundId;
        String moneyS;
        boolean fitFlag = true;
        // getRedid() must not be null. A null currentRedId just leaves every row unselected.
        boolean selectFlag = item.getRedid().equals(this.activity.currentRedId);
        // min_tender must parse as a number, or parseDouble throws and the row is not bound.
        double minTender = Double.parseDouble(item.getMin_tender());
        // The test is written as a negated >=, so a NaN amount also counts as not fitting.
        if (!(this.activity.investAmount >= minTender)) {
            fitFlag = false;
        }
        if (selectFlag) {
            textColorId = R.color.text_dark_gray;
        } else {
            textColorId = R.color.text_heavy_tender_text;
        }
        holder.setTextColorRes(R.id.tv_icon, textColorId);
        holder.setTextColorRes(R.id.tv_item_red_envelope_money, textColorId);
        holder.setTextColorRes(R.id.tv_item_red_envelope_desc, textColorId);
        holder.setTextColorRes(R.id.tv_item_red_envelope_limit, textColorId);
        holder.setTextColorRes(R.id.tv_decimal, textColorId);
        // Selection takes priority over fit: a chosen row gets the yellow background even when the
        // amount falls below its minimum.
        if (selectFlag) {
            btnBackgroundId = R.drawable.bg_shape_radius180_yellows;
        } else if (fitFlag) {
            btnBackgroundId = R.drawable.bg_shape_buttonback3;
        } else {
            btnBackgroundId = R.drawable.bg_shape_radius180_gray;
        }
        holder.setBackgroundRes(R.id.item_root_view, btnBackgroundId);
        String money = this.activity.moneyFormat.format(Double.parseDouble(item.getMoney()));
        // This assumes moneyFormat's output always contains a dot; both branches below cut the
        // string at that index.
        int dotIndex = money.indexOf(".");
        // the decimal part is only shown when it is not zero
        if (Integer.parseInt(money.substring(dotIndex + 1, money.length())) == 0) {
            moneyS = money.substring(0, dotIndex);
            holder.setText(R.id.tv_decimal, "");
        } else {
            // For example, "50.00" shows "50" with an empty decimal view, while "50.50" shows "50"
            // and ".50".
            moneyS = money.substring(0, dotIndex);
            holder.setText(R.id.tv_decimal, money.substring(dotIndex, money.length()));
        }
        holder.setText(R.id.tv_item_red_envelope_money, moneyS);
        holder.setText(R.id.tv_item_red_envelope_desc, item.getRemark());
        // The current time is the fallback when end_time does not parse, so such a row shows the
        // present moment as its expiry instead of failing.
        long endTime = System.currentTimeMillis();
        try {
            // end_time is in seconds, so 1500000000 becomes 1500000000000 milliseconds.
            endTime = Long.parseLong(item.getEnd_time()) * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tv_item_red_envelope_limit, StringUtils.format("有效期至: %s", DateUtils.formatMillis(endTime, "yyyy-MM-dd HH:mm:ss")));
    }
}
