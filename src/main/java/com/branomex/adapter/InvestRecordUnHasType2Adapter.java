/*
 * Shows investment records of type 2 as an expandable list of month headers over repayment rows,
 * each with due date, period, repayment amount, interest, capital and late interest. The
 * constructor requests page 1 at once, refresh goes back to page 1, and loadNextPage asks for the
 * next page, each time passing a new InvestRecordUnHasType2Callback bound to this adapter. That
 * callback changes groups and pageIndex directly and reports through listener: page 1 replaces the
 * groups, later pages append, an empty later page steps pageIndex back and reports -1, and a
 * failure reports -2. Each row carries its bid as a tag so the shared click listener can open its
 * detail screen.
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
import com.branomex.bean.InvestRecordUnHasBean;
import com.branomex.base.IndexListener;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.DateUtils;
import com.branomex.util.LogUtils;
import com.branomex.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are inflated with a null parent; this silences the lint warning about that.
 */
@SuppressLint("InflateParams")
public class InvestRecordUnHasType2Adapter extends BaseExpandableListAdapter {

	final static String TAG = InvestRecordUnHasType2Adapter.class
			.getSimpleName();

	/**
	 * Package-visible so InvestRecordUnHasType2ClickListener can start activities from it.
	 */
	Activity activity;
	/**
	 * The callback clears and fills this list; counts and lookups below read it.
	 */
	List<InvestRecordUnHasBean.DataEntity> groups = new ArrayList<InvestRecordUnHasBean.DataEntity>();
	private LayoutInflater inflater;

	private HttpManager httpManager;
	IndexListener listener;
	/**
	 * One-based page number that the callback reads on each response to decide between replacing
	 * and appending.
	 */
	int pageIndex = 1;

	/**
	 * The first request is sent from here, so listener must not be null, because the callback
	 * calls it when the response comes back.
	 */
	public InvestRecordUnHasType2Adapter(Activity activity, IndexListener listener) {

		this.activity = activity;
		this.listener = listener;
		inflater = LayoutInflater.from(this.activity);

		httpManager = HttpManager.getInstance();
		requestData();
	}

	/**
	 * The URL format gets AppState.pendingValue, the record type 2 and the current page.
	 */
	private void requestData() {
		String url = String.format(ApiUrls.tenderRecordUrl,
				AppState.pendingValue, 2, pageIndex);
		httpManager.request("net_request_invest_record_data3", url,
				new InvestRecordUnHasType2Callback(this));
	}

	/**
	 * There is no bounds check, so positions outside groups or their lists throw
	 * IndexOutOfBoundsException.
	 */
	public InvestRecordUnHasBean.DataEntity.ListEntity getChildEntity(
			int groupPosition, int childPosition) {

		return groups.get(groupPosition).getList().get(childPosition);
	}

	public InvestRecordUnHasBean.DataEntity getGroupEntity(int groupPosition) {

		return groups.get(groupPosition);
	}

	/**
	 * Going back to page 1 makes the callback replace the groups rather than append.
	 */
	public void refresh() {
		pageIndex = 1;
		requestData();
	}

	/**
	 * The page is raised before sending; an empty response makes the callback lower it again.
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
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		// A recycled row is reused; only a missing one is inflated.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.item_invest_record_unhas,
					null);
		}

		TextView titleTv = ViewFinder.findViewCached(convertView,
				R.id.item_invest_record_unhas_title_id);
		TextView lateTv = ViewFinder.findViewCached(convertView,
				R.id.item_invest_record_unhas_late_id);
		TextView repayDateTv = ViewFinder.findViewCached(convertView,
				R.id.item_invest_record_unhas_repay_date_id);
		TextView periodTv = ViewFinder.findViewCached(convertView,
				R.id.item_invest_record_unhas_period_id);
		TextView repayAccountTv = ViewFinder.findViewCached(convertView,
				R.id.item_invest_record_unhas_repay_account_id);
		TextView interestTv = ViewFinder.findViewCached(convertView,
				R.id.item_invest_record_unhas_interest_id);
		TextView capitalTv = ViewFinder.findViewCached(convertView,
				R.id.item_invest_record_unhas_capital_id);
		TextView lateInterestTv = ViewFinder.findViewCached(convertView,
				R.id.item_invest_record_unhas_late_interest_id);

		InvestRecordUnHasBean.DataEntity.ListEntity childEntiry = getChildEntity(
				groupPosition, childPosition);

		titleTv.setText(childEntiry.getTitle());
		// Grey is set first so a recycled row does not keep an earlier red title.
		titleTv.setTextColor(Color.parseColor("#595959"));
		if ("4".equals(childEntiry.getBorrow_type())){
			titleTv.setTextColor(Color.RED);
		}
		// late_days is parsed as an integer: any positive count shows the late label, and zero or
		// less hides it; non-numeric text throws NumberFormatException.
		if (Integer.valueOf(childEntiry.getLate_days()) > 0) {

			lateTv.setVisibility(TextView.VISIBLE);
			lateTv.setText("已逾期");
		} else {

			lateTv.setVisibility(TextView.GONE);
		}
		// repay_time holds seconds and is scaled by 1000 to milliseconds before formatting.
		repayDateTv.setText(DateUtils.formatMillis(Long.valueOf(childEntiry
				.getRepay_time()) * 1000, "yyyy-MM-dd"));

		// With is_datetype "0", the period reads periods over time_limit, so periods "3" and
		// time_limit "12" give 第3/12期; any other value shows the single period 第1/1期.
		if ("0".equals(childEntiry.getIs_datetype())) {
			periodTv.setText("第" + childEntiry.getPeriods() + "/"
					+ childEntiry.getTime_limit() + "期");
		} else {
			periodTv.setText("第1/1期");
		}

		repayAccountTv.setText(childEntiry.getRepay_account());
		interestTv.setText(childEntiry.getInterest());
		capitalTv.setText(childEntiry.getCapital());
		lateInterestTv.setText(childEntiry.getLate_interest());

		// The bid is stored under the title view's id, the key the click listener reads.
		convertView.setTag(R.id.item_invest_record_unhas_title_id,
				childEntiry.getBid());
		convertView.setOnClickListener(itemClickListener);

		return convertView;
	}

	/**
	 * One listener serves every row, telling rows apart by their bid tag.
	 */
	private View.OnClickListener itemClickListener = new InvestRecordUnHasType2ClickListener(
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
			// The header reuses the group layout of the in-progress record list.
			convertView = inflater
					.inflate(R.layout.item_invest_record_all_ing_title, null);
		}

		InvestRecordUnHasBean.DataEntity groupEntity = getGroupEntity(groupPosition);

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
