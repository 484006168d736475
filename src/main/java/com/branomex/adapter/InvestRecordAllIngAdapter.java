/*
 * Shows investment records of type 1 as an expandable list: each group is a month header built
 * from its timestamp, and each child is one record row. The constructor requests page 1 at once,
 * refresh goes back to page 1, and loadNextPage asks for the next page; each request hands a new
 * InvestRecordAllIngCallback this adapter. That callback works directly on groups, pageIndex and
 * listener: page 1 replaces the groups, later pages append to them, an empty later page steps
 * pageIndex back and reports -1, and a failed request reports -2. Each row stores its bid as a tag
 * so the shared click listener can open the detail screen.
 */
package com.branomex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.bean.InvestRecordAllIngBean;
import com.branomex.base.IndexListener;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.DateUtils;
import com.branomex.util.CommonUtils;
import com.branomex.util.LogUtils;
import com.branomex.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are inflated with a null parent; this silences the lint warning about that.
 */
@SuppressLint("InflateParams")
public class InvestRecordAllIngAdapter extends BaseExpandableListAdapter {

	/**
	 * Also used by InvestRecordAllIngClickListener for its log lines.
	 */
	final static String TAG = InvestRecordAllIngAdapter.class.getSimpleName();

	/**
	 * Package-visible so InvestRecordAllIngClickListener can start activities from it.
	 */
	Activity activity;
	/**
	 * The callback clears and fills this list; every count and lookup below reads it.
	 */
	List<InvestRecordAllIngBean.DataEntity> groups = new ArrayList<InvestRecordAllIngBean.DataEntity>();
	private LayoutInflater inflater;

	private HttpManager httpManager;
	IndexListener listener;
	/**
	 * One-based page number; the callback reads it on each response to choose between replacing
	 * and appending.
	 */
	int pageIndex = 1;

	/**
	 * The request starts before the constructor returns, so listener must not be null here,
	 * because the callback calls it once the response arrives.
	 */
	public InvestRecordAllIngAdapter(Activity activity, IndexListener listener) {

		this.activity = activity;
		this.listener = listener;
		inflater = LayoutInflater.from(this.activity);

		httpManager = HttpManager.getInstance();
		requestData();
	}

	/**
	 * The URL format gets AppState.pendingValue, the record type 1 and the current page; after
	 * refresh and two loadNextPage calls the page is 3.
	 */
	private void requestData() {
		String url = String.format(ApiUrls.tenderRecordUrl,
				AppState.pendingValue, 1, pageIndex);
		httpManager.request("net_request_invest_record_data2", url,
				new InvestRecordAllIngCallback(this));
	}

	/**
	 * There is no bounds check, so positions outside groups or their lists throw
	 * IndexOutOfBoundsException.
	 */
	public InvestRecordAllIngBean.DataEntity.ListEntity getChildEntity(
			int groupPosition, int childPosition) {

		return groups.get(groupPosition).getList().get(childPosition);
	}

	public InvestRecordAllIngBean.DataEntity getGroupEntity(int groupPosition) {

		return groups.get(groupPosition);
	}

	/**
	 * Resetting the page to 1 makes the callback clear the groups instead of appending.
	 */
	public void refresh() {
		pageIndex = 1;
		requestData();
	}

	/**
	 * The page is raised before the request; if that page comes back empty, the callback lowers it
	 * again.
	 */
	public void loadNextPage() {
		pageIndex++;
		requestData();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChildEntity(groupPosition, childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, for groups and children alike.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		// A recycled row is reused as is; only a missing one is inflated.
		if (null == convertView) {
			convertView = inflater
					.inflate(R.layout.item_invest_record_all_ing, null);
		}

		TextView titleTv = ViewFinder.findViewCached(convertView,
				R.id.item_invest_record_all_title_id);
		TextView statusTv = ViewFinder.findViewCached(convertView,
				R.id.item_invest_record_all_status_id);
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

		InvestRecordAllIngBean.DataEntity.ListEntity childEntiry = getChildEntity(
				groupPosition, childPosition);
		LogUtils.error(TAG, "item name : " + childEntiry.getTitle());
		titleTv.setText(childEntiry.getTitle());
		// Grey is set first so a recycled row that showed a red title does not keep it.
		titleTv.setTextColor(Color.parseColor("#595959"));
		if ("4".equals(childEntiry.getBorrow_type())){
			titleTv.setTextColor(Color.RED);
		}
		// Only status "2" and "3" show a label; any other status hides it with GONE so it takes no
		// space.
		if ("2".equals(childEntiry.getStatus())) {

			statusTv.setVisibility(TextView.VISIBLE);
			statusTv.setText("投标中");
		} else if ("3".equals(childEntiry.getStatus())) {

			statusTv.setVisibility(TextView.VISIBLE);
			statusTv.setText("满标复审中");
		} else {

			statusTv.setVisibility(TextView.GONE);
		}
		accountTv.setText(childEntiry.getAccount_act());
		incomeTv.setText(childEntiry.getIncome_total());
		// The term is time_limit followed by the unit CommonUtils picks for is_datetype.
		timeTv.setText(childEntiry.getTime_limit()
				+ CommonUtils.getPeriodUnit(childEntiry.getIs_datetype()));
		aprTv.setText(childEntiry.getApr() + "%");
		// addtime holds seconds; for example "1500000000" becomes 1500000000000 ms before it is
		// formatted as a date, and non-numeric text throws NumberFormatException.
		dateTv.setText(DateUtils.formatMillis(
				Long.valueOf(childEntiry.getAddtime()) * 1000, "yyyy-MM-dd"));
		numberTv.setText(childEntiry.getNumber());

		// The bid is stored under the title view's id, the key the click listener reads back.
		convertView.setTag(R.id.item_invest_record_all_title_id,
				childEntiry.getBid());
		convertView.setOnClickListener(itemClickListener);

		return convertView;
	}

	/**
	 * One listener serves every row and tells rows apart by their bid tag.
	 */
	private View.OnClickListener itemClickListener = new InvestRecordAllIngClickListener(
			this);

	@Override
	public int getChildrenCount(int groupPosition) {
		// Assumes each group's list is not null.
		return groups.get(groupPosition).getList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getGroupEntity(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		if (null == convertView) {
			convertView = inflater
					.inflate(R.layout.item_invest_record_all_ing_title, null);
		}

		InvestRecordAllIngBean.DataEntity groupEntity = getGroupEntity(groupPosition);

		TextView titleTv = ViewFinder.findViewCached(convertView,
				R.id.item_invest_record_group_title_id);

		// Group time is in seconds; the long literal keeps the product in long arithmetic.
		String groupTitleStr = DateUtils.formatMillis(
				groupEntity.getTime() * 1000L, "yyyy-MM");
		titleTv.setText(groupTitleStr);

		LogUtils.error(TAG, "groupTitleStr : " + groupTitleStr);
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
