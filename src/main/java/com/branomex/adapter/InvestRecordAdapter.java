/*
 * Pages investment records into an expandable list whose group headers show a year and month, each
 * group holding its record entries. The constructor sends the first request, and reload and
 * loadMore set page and call loadData. InvestRecordCallback then replaces or appends groups and
 * reports counts to the IndexListener. Child rows each show one record and open its bid detail
 * through InvestRecordClickListener, which reads the bid id from the row's tag.
 */
package com.branomex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.base.IndexListener;
import com.branomex.bean.InvestRecordAllIngBean.DataEntity;
import com.branomex.bean.InvestRecordAllIngBean.DataEntity.ListEntity;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.CommonUtils;
import com.branomex.util.DateUtils;
import com.branomex.util.LogUtils;
import com.branomex.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资记录 列表适配器
 */
@SuppressLint("InflateParams")
public class InvestRecordAdapter extends BaseExpandableListAdapter {

	// log tag
	static final String TAG = InvestRecordAdapter.class.getSimpleName();

	// 分页
	int page = 1;
	// 页面
	Activity context;
	// 页面监听
	IndexListener callback;
	// view inflater
	private LayoutInflater inflater;
	// http
	private HttpManager httpManager;
	// 分组项
	List<DataEntity> groups = new ArrayList<DataEntity>();
	// 标题点击监听
	private OnClickListener clickListener = new InvestRecordClickListener(this);

	/**
	 * 构造方法
	 * @param context
	 * @param callback
	 */
	public InvestRecordAdapter(Activity context, IndexListener callback) {
		this.context = context;
		this.callback = callback;
		this.inflater = LayoutInflater.from(this.context);
		this.httpManager = HttpManager.getInstance();
		loadData();
	}

	/**
	 * 获取数据
	 */
	private void loadData() {
		// The second URL value is fixed at 0 and the page is read at call time, so page must be
		// set before this runs.
		String url = String.format(ApiUrls.tenderRecordUrl, AppState.pendingValue, 0, page);
		
		httpManager.request("net_request_invest_record_data1", url, new InvestRecordCallback(this));
	}

	/**
	 * 获取数据项
	 * @param groupPosition
	 * @param childPosition
	 * @return
	 */
	public ListEntity getChildEntity(int groupPosition, int childPosition) {
		// groupPosition must be in range among groups, childPosition must be in range within that
		// group's list, and the list must not be null.
		return groups.get(groupPosition).getList().get(childPosition);
	}
	
	/**
	 * 获取分组项
	 * @param groupPosition
	 * @return
	 */
	public DataEntity getGroupEntity(int groupPosition) {
		return groups.get(groupPosition);
	}
	
	/**
	 * 刷新
	 */
	public void reload() {
		this.page = 1;
		loadData();
	}

	/**
	 * 加载更多
	 */
	public void loadMore() {
		// The page number rises before the request and is not rolled back when the request fails
		// or returns nothing.
		this.page++;
		loadData();
	}
	
	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChildEntity(groupPosition, childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are positions within a group, so different groups reuse the same ids.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.invest_record_item, null);
		}
		
		TextView titleText = ViewFinder.findViewCached(convertView, R.id.text_record_title); 
		TextView bidStatusText = ViewFinder.findViewCached(convertView, R.id.text_bid_status); 
		TextView accountText = ViewFinder.findViewCached(convertView, R.id.text_record_account); 
		TextView timeLimitText = ViewFinder.findViewCached(convertView, R.id.text_record_time_limit); 
		TextView totalText = ViewFinder.findViewCached(convertView, R.id.text_total); 
		TextView aprText = ViewFinder.findViewCached(convertView, R.id.text_record_apr); 
		TextView timeText = ViewFinder.findViewCached(convertView, R.id.text_time); 
		TextView numberText = ViewFinder.findViewCached(convertView, R.id.text_number); 

		ListEntity entity = getChildEntity(groupPosition, childPosition);
		
		LogUtils.error(TAG, "item name : " + entity.getTitle());
		
		titleText.setText(entity.getTitle());
		// The default color is set every time because a recycled row may still be red from an
		// entry with borrow type "4".
		titleText.setTextColor(Color.parseColor("#595959"));
		if("4".equals(entity.getBorrow_type())) {
			titleText.setTextColor(Color.RED);
		}
		// Status "2" and "3" each show their own label. Any other status hides the label, which
		// also clears it from a recycled row.
		if("2".equals(entity.getStatus())){
			bidStatusText.setVisibility(View.VISIBLE);
			bidStatusText.setText("\u6295\u6807\u4e2d");
		}else if("3".equals(entity.getStatus())){
			bidStatusText.setVisibility(View.VISIBLE);
			bidStatusText.setText("\u6ee1\u6807\u590d\u5ba1\u4e2d");
		}else{
			bidStatusText.setVisibility(View.GONE);
		}
		accountText.setText(entity.getAccount_act());
		totalText.setText(entity.getIncome_total());
		timeLimitText.setText(entity.getTime_limit() + CommonUtils.getPeriodUnit(entity.getIs_datetype()));
		aprText.setText(entity.getApr() + "%");
		// addtime is a seconds string that is parsed to a long and scaled to milliseconds, so
		// "1500" becomes 1500000 before it is formatted as a date.
		timeText.setText(DateUtils.formatMillis(Long.valueOf(entity.getAddtime()) * 1000L, "yyyy-MM-dd"));
		numberText.setText(entity.getNumber());
		
		// The tag is set on the whole row, so any tap on it reaches InvestRecordClickListener,
		// which reads this bid id back.
		convertView.setTag(R.id.text_record_title, entity.getBid());
		convertView.setOnClickListener(clickListener);
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Counts come from each group's own list, so groups can hold different numbers of rows.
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
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.invest_record_group_item, null);
		}
		
		TextView titleText = ViewFinder.findViewCached(convertView, R.id.text_group_title);

		DataEntity data = getGroupEntity(groupPosition);
		// 日期拼接
		String groupTitleStr = DateUtils.formatMillis(data.getTime() * 1000L, "yyyy-MM");
		titleText.setText(groupTitleStr);
		
		LogUtils.error(TAG, "groupTitleStr : " + groupTitleStr);
		
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets the list treat every record row as selectable.
		return true;
	}

}
