/*
 * loadDetail builds a GET URL from the login token and autoBidId, and its callback holds this
 * activity; showDetail then reads detailBean and turns the server codes into labels. The id is
 * required: onCreate stops before any layout or request when the id is empty. Edit hands
 * detailBean to AddAutoBidActivity as a serializable extra, which opens that screen in edit mode,
 * and delete posts the token and the id.
 */
package com.branomex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.base.BaseActivity;
import com.branomex.bean.AutoBidDetailBean;
import com.branomex.config.ApiUrls;
import com.branomex.event.EditAutoBidSuccessEvent;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.AppUtils2;
import com.branomex.util.CommonUtils;
import com.branomex.util.StringUtils;
import com.branomex.view.dialog.LoadingDialogs;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one auto-bid setting, looked up by the id in the string extra, with edit and delete
 * buttons. It reloads using the id carried by an EditAutoBidSuccessEvent.
 */
public class AutomaticBidDetailActivity extends
		BaseActivity implements View.OnClickListener {
	
	/**
	 * 投资金额范围
	 */
	private TextView rangeText;
	/**
	 * 还款方式
	 */
	private TextView borrowStyleText;
	/**
	 * 投标期限
	 */
	private TextView timeLimitText;
	/**
	 * 标的类型
	 */
	private TextView borrowTypeText;
	/**
	 * 标的期限，有效期
	 */
	private TextView validityText;
	/**
	 * 是否启用
	 */
	private TextView enabledText;
	/**
	 * 排序参数
	 */
	private TextView sortText;
	/**
	 * 实际排序参数
	 */
	private TextView realSortText;
	
	/**
	 * 向网络端请求刷新数据的加载框
	 */
	KProgressHUD progressHud;
	
	/**
	 * 自动投标ID
	 */
	private String autoBidId;
	
	/**
	 * 自动投标详情对象的详情
	 */
	AutoBidDetailBean detailBean;
	
	private void initViews(){
		findViewById(R.id.btn_back).setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.tv_btn_name);
		title.setText(AppUtils2.getString2(R.string.template_title));
		
		rangeText = (TextView) findViewById(R.id.auto_detail_range);
		borrowStyleText = (TextView) findViewById(R.id.auto_detail_borrow_style);
		timeLimitText = (TextView) findViewById(R.id.auto_detail_timelimit);
		borrowTypeText = (TextView) findViewById(R.id.auto_detail_borrow_type);
		validityText = (TextView) findViewById(R.id.auto_detail_validity);
		enabledText = (TextView) findViewById(R.id.auto_detail_enabled);
		sortText = (TextView) findViewById(R.id.auto_detail_sort);
		realSortText = (TextView) findViewById(R.id.auto_detail_real_sort);
		
		findViewById(R.id.auto_detail_edit).setOnClickListener(this);
		findViewById(R.id.auto_detail_delete).setOnClickListener(this);
		
		//自定义的等待网络加载框
		progressHud = LoadingDialogs.create(this);
		//加载详情
		loadDetail();
	}
	
	private void loadDetail(){
		// autoDetailUrl is filled with the token first and the id second.
		String url = StringUtils.format(ApiUrls.autoDetailUrl, 
				new Object[]{CommonUtils.getLoginInfo().getToken(), autoBidId});
		//设置回调函数
		HttpManager.getInstance().get(url, new AutoBidDetailCallback(this));
	}
	
	/**
	 * 显示自动投标详情
	 */
	final void showDetail(){
		// Amounts and dates are shown as the server sent them, so the range line reads like "￥ 100
		// ~ 500".
		rangeText.setText(StringUtils.format("￥ %s ~ %s", 
				new Object[]{ detailBean.getMin_account(), detailBean.getTender_account() }));
		String styleStr = detailBean.getBorrow_style();
		// Style 0 shows equal installments, 3 shows interest first, and any other code shows
		// "all"; type 0 is "all", 1 is the credit loan, and any other code is the car loan label.
		borrowStyleText.setText(styleStr.equals("0") ? "等额本息" :
			styleStr.equals("3") ? "先息后本" : "全部");
		timeLimitText.setText(StringUtils.format("%s个月", 
				new Object[]{ detailBean.getTimelimit() }));
		String typeStr = detailBean.getBorrow_type();
		borrowTypeText.setText(typeStr.equals("0") ? "全部":
			typeStr.equals("1") ? "诚信贷" : "诚车贷");
		validityText.setText(StringUtils.format("%s ~ %s", 
				new Object[]{detailBean.getValidity_start(), detailBean.getValidity_end()}));
		// Only "1" shows yes; null or any other value shows no.
		enabledText.setText("1".equals(detailBean.getEnabled()) ? "是" : "否");
		sortText.setText(detailBean.getSort());
		realSortText.setText(detailBean.getReal_sort());
	}
	
	/**
	 * 根据自动投标项ID删除当前自动项
	 */
	private void deleteAutoBid(){
		// The deletion is keyed only by the token and autoid, and its callback receives this
		// activity.
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", CommonUtils.getLoginInfo().getToken());
		params.put("autoid", autoBidId);
		
		HttpManager.post(ApiUrls.autoDelUrl, params,
				new AutoBidDeleteCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.auto_detail_edit:
			//若是编辑。应该携带对象
			Intent intent = new Intent(this, AddAutoBidActivity.class);
			// If pressed before the detail has loaded, detailBean is still null and
			// AddAutoBidActivity opens in add mode.
			intent.putExtra("AutoBidDetailBean", detailBean);
			startActivity(intent);
			break;
		case R.id.auto_detail_delete:
			//删除当前的自动投标项
			deleteAutoBid();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//自动投标项ID
		String id = getIntent().getStringExtra("key_intent_jump_base_data");
		// On an empty id the activity shows a toast and returns without setting a layout or
		// calling finish.
		if (TextUtils.isEmpty(id)) {
			AppUtils2.showToastOnUiThread("illegality auto bid id");
			return;
		}
		autoBidId = id;
		
		// initViews looks up views and starts loadDetail, so the layout must be in place
		// first.
		setContentView(R.layout.activity_automatic_bid_detail);
		
		initViews();
	}
	
	/**
	 * 编辑自动投标项成功
	 * @param event
	 */
	@Subscribe
	public void onEditAutoBid(EditAutoBidSuccessEvent event) {
		if (!isFinishing()) {
			// The id is replaced before the reload because loadDetail builds its URL from
			// autoBidId.
			autoBidId = event.text;
			loadDetail();
		}
	}

}
