/*
 * Shows investable bids as list rows. addItems fills the list, and getView resets every per-row
 * state on the recycled view before setting it again from the entry. That state covers the type
 * icons and title color, the award background and label, and a rate trimmed of empty decimals with
 * an optional added rate. It also covers the period with its unit, a progress circle and the
 * amount.
 */
package com.branomex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.bean.InvestBidBean;
import com.branomex.util.CommonUtils;
import com.branomex.util.StringUtils;
import com.branomex.util.ViewFinder;
import com.branomex.view.CustomProgressCircle;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InvestBidAdapter extends BaseAdapter {
	private List<InvestBidBean.ListEntity> items = new ArrayList<InvestBidBean.ListEntity>();
	private Context context;

	public InvestBidAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 获取数据项
	 * 
	 * @return
	 */
	public InvestBidBean.ListEntity getEntity(int position) {
		return items.get(position);
	}

	/**
	 * 添加数据
	 */
	public void addItems(boolean isReload, List<InvestBidBean.ListEntity> entities) {
		// A null or empty list returns before any change, so it never clears the rows.
		if (entities == null || entities.size() <= 0) {
			return;
		}
		// When isReload is false the old rows are dropped first, and when it is true the new
		// entries are appended after them.
		if (!isReload) {
			items.clear();
		}
		items.addAll(entities);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntity(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.invest_bid_list_item, null);
		}
		View parentLayout = ViewFinder.findViewCached(convertView, R.id.layout_item);
		TextView titleText = ViewFinder.findViewCached(convertView, R.id.text_title);
		TextView aprText = ViewFinder.findViewCached(convertView, R.id.text_apr);
		TextView addText = ViewFinder.findViewCached(convertView, R.id.text_add);
		TextView timeLimitText = ViewFinder.findViewCached(convertView, R.id.text_time_limit);
		TextView typeText = ViewFinder.findViewCached(convertView, R.id.text_is_datetype);
		TextView accountText = ViewFinder.findViewCached(convertView, R.id.text_account);
		ImageView imgVipIcon = ViewFinder.findViewCached(convertView, R.id.img_vip_icon);
		ImageView imgSchoolIcon = ViewFinder.findViewCached(convertView, R.id.img_school_icon);
		ImageView imgSecIcon = ViewFinder.findViewCached(convertView, R.id.img_sec_icon);
		ImageView imgGuaIcon = ViewFinder.findViewCached(convertView, R.id.img_gua_icon);
		TextView awardText = ViewFinder.findViewCached(convertView, R.id.text_award);
		
		CustomProgressCircle progressCircle = ViewFinder.findViewCached(convertView, R.id.customproc);
		TextView progressText = ViewFinder.findViewCached(convertView, R.id.text_progress);

		InvestBidBean.ListEntity entity = getEntity(position);

		// 默认无标识
		titleText.setTextColor(Color.parseColor("#595959"));
		imgVipIcon.setVisibility(View.GONE);
		imgSchoolIcon.setVisibility(View.GONE);
		imgSecIcon.setVisibility(View.GONE);
		imgGuaIcon.setVisibility(View.GONE);
		// 按类型显示标识
		for (Integer subType : entity.getBorrow_type()) {
			if (subType == 1) {
				imgVipIcon.setVisibility(View.VISIBLE);
			}
			if (subType == 2) {
				imgSchoolIcon.setVisibility(View.VISIBLE);
			}
			if (subType == 3) {
				imgSecIcon.setVisibility(View.VISIBLE);
			}
			if (subType == 4) {
				imgGuaIcon.setVisibility(View.VISIBLE);
				titleText.setTextColor(Color.RED);
			}
		}
		
		// Blank awards skip parsing. An award such as "1.5" gives the award border and a label
		// ending in "1.5%", and any value not above 0 clears the label.
		if (!StringUtils.isBlank(entity.getAward()) && Float.valueOf(entity.getAward()) > 0) {
			parentLayout.setBackgroundResource(R.drawable.border_invest_award);
			awardText.setText("\u5956 " + entity.getAward() + "%");
		} else {
			parentLayout.setBackgroundResource(R.drawable.text_style_10);
			awardText.setText("");
		}
		titleText.setText(entity.getTitle());
		float apr_add = 0.0f;
		float apr = 0.0f;
		// If apr fails to parse, apr_add is never parsed, and both stay 0. If only apr_add fails,
		// apr_add stays 0.
		try {
			apr = Float.parseFloat(entity.getApr());
			apr_add = Float.parseFloat(entity.getApr_add());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Locale.US fixes the decimal separator as a point, which the indexOf(".") searches below
		// depend on.
		DecimalFormat decimalFormat = new DecimalFormat("###0.00", DecimalFormatSymbols.getInstance(Locale.US));
		// With an added rate, the shown base is apr minus apr_add: apr "12.5" and apr_add "2.5"
		// give "10.00", shown as "10" next to "%+2.5".
		if (apr_add > 0) {
			String aprStr = decimalFormat.format(apr - apr_add);
			int point = aprStr.indexOf(".");
			// This is the digits after the point. For "10.00" it is 0, so only the whole part is
			// kept. For "10.50" it is 50, so the difference is shown rounded to two places.
			int trailing = Integer.parseInt(aprStr.substring(point + 1, aprStr.length()));
			if (trailing == 0) {
				aprStr = aprStr.substring(0, point);
			}
			aprText.setText(aprStr);
			addText.setVisibility(View.VISIBLE);
			addText.setText("%+" + entity.getApr_add());
		} else {
			// Without an added rate, "8.00" is cut to "8". "8.50" has a nonzero tail, so the raw
			// apr string such as "8.5" is shown unchanged.
			String aprStr = decimalFormat.format(apr);
			int point = aprStr.indexOf(".");
			int trailing = Integer.parseInt(aprStr.substring(point + 1, aprStr.length()));
			if (trailing == 0) {
				aprStr = aprStr.substring(0, point);
			} else {
				aprStr = entity.getApr();
			}
			aprText.setText(aprStr);
			addText.setVisibility(View.GONE);
		}
		timeLimitText.setText(entity.getTime_limit());
		// 周期单位处理
		typeText.setText(CommonUtils.getPeriodUnit(entity.getIs_datetype()));

		// progress_bar is a percentage string, so "45" sets the circle to 0.45. The label reads
		// "45.0%" because the Float is printed with its decimal.
		progressCircle.setPercent(Float.valueOf(entity.getProgress_bar()) / 100);
		progressText.setText(Float.valueOf(entity.getProgress_bar()) + "%");
		accountText.setText(StringUtils.formatResource(R.string.invest_bid_accoount, entity.getAccount()));
		return convertView;
	}

}
