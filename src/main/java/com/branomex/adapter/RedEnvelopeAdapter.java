/*
 * Lists red envelopes with a background chosen by status, the amount split into whole and decimal
 * parts, and an expiry time. Each row's content view carries its position.
 * RedEnvelopeClickListener uses that position to report the envelope id to the
 * RedEnvelopeSelectListener, but only for status "1".
 */
package com.branomex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.bean.MyRedEnvelopeBean;
import com.branomex.util.DateUtils;
import com.branomex.util.StringUtils;
import com.branomex.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopeAdapter extends BaseAdapter {

    /**
     * Package-visible so the click listener can look up the tapped entry by position.
     */
    List<MyRedEnvelopeBean.ListBean> items = new ArrayList<>();
    RedEnvelopeSelectListener listener;

    public RedEnvelopeAdapter(RedEnvelopeSelectListener listener) {
        this.listener=listener;
    }

    /**
     * A null list is ignored and keeps the current items, while an empty list clears them.
     */
    public void setItems(List<MyRedEnvelopeBean.ListBean> items){
        if(items!=null){
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

    }
    private View.OnClickListener clickListener = new RedEnvelopeClickListener(this);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = View.inflate(parent.getContext(), R.layout.red_envelope_item, null);
        }
        TextView amountTextView = ViewFinder.findViewCached(convertView, R.id.tv_amount);
        TextView unitTextView = ViewFinder.findViewCached(convertView, R.id.tv_unit);
        TextView nameTextView = ViewFinder.findViewCached(convertView, R.id.tv_envelope_name);
        TextView remarkTextView = ViewFinder.findViewCached(convertView, R.id.tv_remark);
        TextView timeTextView = ViewFinder.findViewCached(convertView, R.id.tv_expire_time);
        View innerView = ViewFinder.findViewCached(convertView, R.id.rl_content);

        MyRedEnvelopeBean.ListBean item = items.get(position);

        // Status values other than these three keep whatever background the recycled view last
        // had.
        switch (item.getStatus()){

            case "1":
                innerView.setBackgroundResource(R.drawable.red_packets_icon_04);
                break;
            case "2":
                innerView.setBackgroundResource(R.drawable.red_packets_icon_05);
                break;
            case "3":
                innerView.setBackgroundResource(R.drawable.red_packets_icon_03);
                break;
            default:
                break;
        }

        String value = item.getMoney();
        // Splits at the first dot: "12.50" shows "12" and ".50", and a whole number such as "8"
        // shows "8" with ".00".
        if(value.contains(".")){
            amountTextView.setText(value.substring(0,value.indexOf(".")));
            unitTextView.setText(value.substring(value.indexOf(".")));
        }
        else {
            amountTextView.setText(value);
            unitTextView.setText(".00");
        }

        nameTextView.setText(item.getName());
        remarkTextView.setText(item.getRemark());

        String endTimeStr = item.getEnd_time();
        // Falls back to the current time when end_time is not numeric seconds.
        long endTimeMillis = System.currentTimeMillis();
        try {
            endTimeMillis = Long.parseLong(endTimeStr) * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        timeTextView.setText(StringUtils.format("有效期至: %s", DateUtils.formatMillis(endTimeMillis, "yyyy-MM-dd HH:mm:ss")));

        // The position is stored rather than the entry, so the click listener reads items at the
        // moment of the tap.
        innerView.setTag(R.id.rl_content,position);
        innerView.setOnClickListener(clickListener);
        return convertView;
    }
}
