/*
 * Pages back-money detail entries from the server into a list. The constructor sends the first
 * request, and reload and loadMore call loadData after resetting or advancing page. loadData's
 * BackMoneyDetailCallback replaces items on page 1 or appends later pages, then reports counts to
 * the IndexListener. Rows show the title, date, amount and period, and the title carries the bid
 * id for BackMoneyClickListener.
 */
package com.branomex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.base.IndexListener;
import com.branomex.bean.BackMoneyDetailBean;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.config.TimeUtil;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.DateUtils;
import com.branomex.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 回款明细 列表适配器
 */
@SuppressLint("InflateParams")
public class BackMoneyDetailAdapter extends BaseAdapter {

	// log tag
	static final String TAG = BackMoneyDetailAdapter.class.getSimpleName();

	// 分页
	int page = 1;
	/**
	 * Stays -1 until the constructor sets it, and it is the second value formatted into the
	 * request URL.
	 */
	private int type = -1;
	// 页面
	Activity context;
	// 页面监听
	IndexListener callback;
	// view inflater
	private LayoutInflater inflater;
	// http
	private HttpManager httpManager;
	// 数据项
	List<BackMoneyDetailBean.ListEntity> items = new ArrayList<BackMoneyDetailBean.ListEntity>();
	// 标题点击监听
	private OnClickListener clickListener = new BackMoneyClickListener(this);

	/**
	 * 构造方法
	 * @param context
	 * @param callback
	 * @param type
	 */
	public BackMoneyDetailAdapter(Activity context, IndexListener callback, int type) {
		this.context = context;
		this.callback = callback;
		this.type = type;
		this.inflater = LayoutInflater.from(this.context);
		this.httpManager = HttpManager.getInstance();
		// The request starts as soon as the adapter is built, so callback must be ready to receive
		// results before construction.
		loadData();
	}

	/**
	 * 获取数据
	 */
	private void loadData() {
		// page is read at call time, so reload and loadMore must set it before calling here.
		// AppState.pendingValue fills the first URL slot.
		String url = String.format(ApiUrls.myReturnDetailUrl, AppState.pendingValue, type, page);
		
		httpManager.request(TimeUtil.currentTimeString(), url, new BackMoneyDetailCallback(this));
	}

	/**
	 * 获取数据项
	 * @param position
	 * @return
	 */
	public BackMoneyDetailBean.ListEntity getEntity(int position) {
		return items.get(position);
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
		// The increment happens before the request and is kept even if that page comes back empty
		// or fails.
		this.page++;
		loadData();
	}

	@Override
	public boolean hasStableIds() {
		return true;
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
			convertView = inflater.inflate(R.layout.back_money_detail_item, null);
		}
		TextView titleText = ViewFinder.findViewCached(convertView, R.id.text_back_title);
		TextView dateText = ViewFinder.findViewCached(convertView, R.id.text_date);
		TextView accountText = ViewFinder.findViewCached(convertView, R.id.text_back_account);
		TextView stageText = ViewFinder.findViewCached(convertView, R.id.text_stage);

		BackMoneyDetailBean.ListEntity entity = getEntity(position);
		titleText.setText(entity.getTitle());
		// Repay time is in seconds and is scaled to milliseconds before formatting, so 86400
		// becomes 86400000.
		dateText.setText(DateUtils.formatMillis(entity.getRepay_time() * 1000L, "yyyy-MM-dd"));
		accountText.setText(entity.getRepay_account());
		stageText.setText(entity.getPeriods());

		titleText.setTag(R.id.text_back_title, entity.getBid());
		titleText.setOnClickListener(clickListener);
		return convertView;
	}

}
