/*
 * Shows an account's totals and a paged list of its detail records, for one of two account kinds
 * chosen by the integer "type" extra. onCreate reads the type, and initViews then wires the
 * header, the list and its adapter, whose URL depends on the type. The totals come straight from
 * string extras of the launching intent. The list's scroll listener and the header layout share
 * the sticky flag: onGiveUpTouchEvent passes it to HideTopLinearLayout on each call and uses it,
 * with the header's measured height, to decide whether to give up the touch.
 */
package com.branomex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.adapter.AccountDetailsAdapter;
import com.branomex.base.BaseActivity;
import com.branomex.config.ApiUrls;
import com.branomex.util.AppUtils2;
import com.branomex.util.ViewStateUtils;
import com.branomex.view.HideTopLinearLayout;
import com.branomex.view.OnGiveUpTouchEventListener;
import com.branomex.view.OnLoadMoreListener;
import com.branomex.view.RefreshListView;

public class AccountDetailActivity extends
		BaseActivity implements View.OnClickListener, OnGiveUpTouchEventListener,
		OnLoadMoreListener {
	
	/**
	 * 账户类型，1为存管账户，否则为普通账户
	 */
	private int accountType = -1;
	/**
	 * 账户明细列表的适配器
	 */
	private AccountDetailsAdapter adapter;
	/**
	 * 是否拦截触摸事件
	 */
	boolean sticky = true;
	/**
	 * 显示账户详情
	 */
	RefreshListView listView;
	/**
	 * ListView的头部布局
	 */
	private LinearLayout headerLayout;
	/**
	 * 重写onInterceptTouchEvent事件的LinearLayout
	 */
	private HideTopLinearLayout hideTopLayout;
	/**
	 * 加载中的视图
	 */
	View loadingView;

	/**
	 * 账户总额
	 */
	private TextView moneyText;
	/**
	 * 可用余额
	 */
	private TextView usableMoneyText;
	/**
	 * 待收总额
	 */
	private TextView interestText;
	/**
	 * 冻结总额
	 */
	private TextView freezeText;
	/**
	 * 奖励总额
	 */
	private TextView awardText;

	/**
	 * ListView滚动监听
	 */
	private AbsListView.OnScrollListener scrollListener = new AccountDetailScrollListener(this);
	
	/**
	 * Must run after setContentView. Type 1 picks the depository title and accountDetailsUrl, and
	 * any other value picks the other title and fengfuAccountDetailsUrl.
	 */
	private void initViews(){
		findViewById(R.id.btn_back).setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.tv_btn_name);
		title.setText(accountType == 1 ? getString(R.string.cucc_shuli_risk_money):
			getString(R.string.freequency_shuli_risk_money));
		// 头部布局
		headerLayout = (LinearLayout) findViewById(R.id.sp_account_detail_header_layout);
		hideTopLayout = (HideTopLinearLayout) findViewById(R.id.li_account_detail_hide_top);
		hideTopLayout.setOnGiveUpTouchEventListener(this);
		hideTopLayout.setHasContent(false); // 默认没有内容
		loadingView = findViewById(R.id.pb_loading);

		// 账户总额信息
		moneyText = (TextView) findViewById(R.id.account_detail_money);
		usableMoneyText = (TextView) findViewById(R.id.account_detail_usable_money);
		interestText = (TextView) findViewById(R.id.account_detail_interest);
		freezeText = (TextView) findViewById(R.id.account_detail_freeze_text);
		awardText = (TextView) findViewById(R.id.account_detail_awards_text);
		TextView interestTitle = (TextView) findViewById(R.id.account_detail_interest_title);
		interestTitle.setText("待收总额:");
		showAccountInfo();

		// 账户详情
		listView = (RefreshListView) findViewById(R.id.lv_account_detail);
		String url = accountType == 1 ? 
				ApiUrls.accountDetailsUrl : ApiUrls.fengfuAccountDetailsUrl;
		adapter = new AccountDetailsAdapter(activity, url,
				 new AccountDetailListener(this));
		// The adapter gets a listener that holds this activity, and this activity, an
		// OnLoadMoreListener, is passed to setOnRefreshListener so that onLoadMore can reach
		// adapter.loadNextPage.
		listView.setOnScrollListener(scrollListener);
		listView.setLoadMoreEnable(true);
		listView.setOnRefreshListener(this);
		listView.setAdapter(adapter);

		ViewStateUtils.setViewState(View.VISIBLE, loadingView,
				listView);
	}
	
	/**
	 * 显示账户的总额信息
	 */
	private void showAccountInfo(){
		// Each amount is the matching string extra with a yuan sign in front; the values are shown
		// as received, with no parsing or formatting.
		Intent intent = getIntent();
		moneyText.setText("¥" + intent.getStringExtra("money"));
		usableMoneyText.setText("¥"
				+ intent.getStringExtra("money_usable"));
		interestText.setText("¥"
				+ intent.getStringExtra("norepayment_interest"));
		freezeText.setText("¥"
				+ intent.getStringExtra("money_freeze"));
		awardText.setText("¥"
				+ intent.getStringExtra("total_award"));
	}
	
	@Override
	public boolean onGiveUpTouchEvent(MotionEvent event) {
		// Gives up the touch only when the header's measured height is 0 and sticky is still true;
		// the flag is pushed to hideTopLayout first so both sides use the same value.
		Integer top = headerLayout.getMeasuredHeight();
		hideTopLayout.setSticky(sticky); // 同步带给HideTopLayout的sticky
											// 可能在ListViewScroll里有改变
		return top == 0 && sticky;
	}

	/**
	 * ListView触发到底部加载下一页的接口
	 */
	@Override
	public void onLoadMore() {
		// adapter is only created in initViews, which is skipped when the type extra is missing,
		// so it may still be null here.
		if(adapter != null){
			adapter.loadNextPage();
		}
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_details);
		Intent intent = getIntent();
		
		// -1 is both the default and the missing marker: without a "type" extra the activity shows
		// a toast and finishes before any view is bound.
		accountType = intent.getIntExtra("type", -1);
		if(accountType == -1){
			AppUtils2.showToastOnUiThread("没有该账户信息");
			finish();
		}else{
			initViews();
			showAccountInfo();
		}
	}
}
