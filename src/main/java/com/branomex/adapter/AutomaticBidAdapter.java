/*
 * Lists automatic bid entries: setItems replaces the backing list and notifies the view, and
 * getView fills each recycled row from the entry at its position. Every row's detail text view
 * carries its position as a tag and shares one click listener, which reads the same items list to
 * find the entry to open.
 */
package com.branomex.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.bean.AutomaticBidBean;
import com.branomex.util.StringUtils;
import com.branomex.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动投标 列表适配器
 */
public class AutomaticBidAdapter extends BaseAdapter {

	// 数据项
	List<AutomaticBidBean.ListBean> items = new ArrayList<AutomaticBidBean.ListBean>();
	// 详情点击监听
	private OnClickListener clickListener = new AutomaticBidClickListener(this);
	
	/**
	 * 设置数据项
	 * @param entities
	 */
	public void setItems(List<AutomaticBidBean.ListBean> entities) {
		// Clearing before adding makes setItems a full replacement rather than an append, so an
		// empty list leaves the adapter with no rows.
		items.clear();
		items.addAll(entities);
		notifyDataSetChanged();
	}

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
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.automatic_bid_list_item, null);
		}
		TextView minAccountText = ViewFinder.findViewCached(convertView, R.id.text_min_account);
		TextView tenderAccountText = ViewFinder.findViewCached(convertView, R.id.text_tender_account);
		TextView timelimitText = ViewFinder.findViewCached(convertView, R.id.text_timelimit);
		TextView valiStartText = ViewFinder.findViewCached(convertView, R.id.text_vali_start);
		TextView valiEndText = ViewFinder.findViewCached(convertView, R.id.text_vali_end);
		TextView detailText = ViewFinder.findViewCached(convertView, R.id.text_detail);
		// The position is stored with the view's own id as the key. The listener casts it back to
		// Integer, so the tag must stay an int position that matches items.
		detailText.setTag(R.id.text_detail, position);
		detailText.setOnClickListener(clickListener);
		
		AutomaticBidBean.ListBean item = items.get(position);
		minAccountText.setText(StringUtils.format("\uffe5 %s", item.getMin_account()));
		tenderAccountText.setText(StringUtils.format("\uffe5 %s", item.getTender_account()));
		timelimitText.setText(StringUtils.format("%s\u4e2a\u6708", item.getTimelimit()));
		valiStartText.setText(item.getValidity_start());
		valiEndText.setText(item.getValidity_end());
		
		return convertView;
	}

}
