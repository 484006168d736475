/*
 * Fills a plain list with search results, using the same row layout as the in-progress records but
 * without setting the status label. Entries change only through setEntities, which replaces them
 * and refreshes the list, and clear, which empties them; getView then builds one row per entry.
 */
package com.branomex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.bean.InvestRecordSearchBean;
import com.branomex.util.CommonUtils;
import com.branomex.util.DateUtils;
import com.branomex.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class InvestRecordSearchAdapter extends BaseAdapter {

	/**
	 * Used only to inflate rows.
	 */
	private Context context;

	public InvestRecordSearchAdapter(Context context) {
		this.context = context;
	}

	private List<InvestRecordSearchBean.Entity> entities = new ArrayList<InvestRecordSearchBean.Entity>();

	public InvestRecordSearchBean.Entity getEntity(int position) {
		return entities.get(position);
	}

	public void clear() {

		entities.clear();
		this.notifyDataSetChanged();
	}

	/**
	 * A null or empty list is ignored and leaves the current entries in place; clear() is the way
	 * to empty the adapter.
	 */
	public void setEntities(List<InvestRecordSearchBean.Entity> entities) {
		if (entities != null && entities.size() > 0) {
			this.entities.clear();
			this.entities.addAll(entities);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntity(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewgroup) {

		// A recycled row is reused; only a missing one is inflated.
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.item_invest_record_all_ing,
					null);
		}

		TextView titleTv = ViewFinder.findViewCached(convertView,
				R.id.item_invest_record_all_title_id);
		TextView accountTv = ViewFinder.findViewCached(convertView,
				R.id.item_invest_record_all_account_id);
		TextView timeTv = ViewFinder.findViewCached(convertView,
				R.id.item_invest_record_all_time_id);
		TextView incomeTv = ViewFinder.findViewCached(convertView,
				R.id.item_invest_record_all_income_id);
		TextView aprTv = ViewFinder.findViewCached(convertView,
				R.id.item_invest_record_all_apr_id);
		TextView dateTv = ViewFinder.findViewCached(convertView,
				R.id.item_invest_record_all_date_id);
		TextView numberTv = ViewFinder.findViewCached(convertView,
				R.id.item_invest_record_all_number_id);

		InvestRecordSearchBean.Entity childEntiry = getEntity(position);

		titleTv.setText(childEntiry.getTitle());
		// Grey is set first so a recycled row loses an earlier red title.
		titleTv.setTextColor(Color.parseColor("#595959"));
		if ("4".equals(childEntiry.getBorrow_type())){
			titleTv.setTextColor(Color.RED);
		}
		accountTv.setText(childEntiry.getAccount_act());
		// The term is time_limit followed by the unit CommonUtils picks for is_datetype.
		timeTv.setText(childEntiry.getTime_limit()
				+ CommonUtils.getPeriodUnit(childEntiry.getIs_datetype()));
		incomeTv.setText(childEntiry.getIncome_total());
		aprTv.setText(childEntiry.getApr() + "%");
		// Unlike the record adapters, addtime is taken as milliseconds with no scaling, so
		// "1500000000000" formats straight to a date; non-numeric text throws
		// NumberFormatException.
		dateTv.setText(DateUtils.formatMillis(
				Long.parseLong(childEntiry.getAddtime()), "yyyy-MM-dd"));
		numberTv.setText(childEntiry.getNumber());

		return convertView;
	}
}
