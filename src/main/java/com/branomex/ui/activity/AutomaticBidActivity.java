/*
 * Lists the auto-bid rules of one account kind, held as "0" or "1" in type, and opens the add
 * screen. initViews binds the views and starts loadData, whose GET callback holds this activity;
 * showList reads the response from bidBean. For type "1", a zero sign status clears signed and
 * shows a blocking dialog, and while signed stays false each onResume reloads the list. Add, edit
 * and delete success events each trigger a reload unless the activity is finishing.
 */
package com.branomex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.adapter.AutomaticBidAdapter;
import com.branomex.base.BaseActivity;
import com.branomex.bean.AutomaticBidBean;
import com.branomex.config.ApiUrls;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.AppUtils2;
import com.branomex.util.CommonUtils;
import com.branomex.util.StringUtils;
import com.branomex.util.ViewStateUtils;
import com.branomex.event.DeleteAutoBidSuccessEvent;
import com.branomex.event.AddAutoBidSuccessEvent;
import com.branomex.event.EditAutoBidSuccessEvent;
import com.branomex.view.MeasuredListView;
import com.branomex.view.dialog.AlertDialogBuilder;
import com.branomex.view.dialog.CustomDialog;
import com.squareup.otto.Subscribe;

import java.util.List;

public class AutomaticBidActivity extends
		BaseActivity implements View.OnClickListener {

	/**
	 * 当前账户是托管账户或者非托管账户
	 */
	private String type = "0";
	/**
	 * 异步加载旋转控件
	 */
	View loadingView;
	/**
	 * 正常页面内容视图
	 */
	View contentView;
	/**
	 * 自动投标设置项列表
	 */
	private MeasuredListView listView;
	/**
	 * 自动投标设置项列表适配器
	 */
	private AutomaticBidAdapter adapter;
	/**
	 * 自动出标设置项的数据
	 */
	AutomaticBidBean bidBean;
	/**
	 * 当列表项长度为0时显示的文字
	 */
	private TextView emptyText;
	/**
	 * 提示签署的对话框
	 */
	CustomDialog dialog;
	/**
	 * 是否签署过，true代表签署过
	 */
	private boolean signed = true;

	/**
	 * 初始化视图
	 */
	private void initViews() {
		loadingView = findViewById(R.id.pb_loading);
		contentView = findViewById(R.id.ll_automatic_bids_content);
		findViewById(R.id.btn_back).setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.tv_btn_name);
		title.setText(type.equals("1") ? "托管账户自动投标" : "普通账户自动投标");
		findViewById(R.id.automatic_bids_add).setOnClickListener(this);
		emptyText = (TextView) findViewById(R.id.automatic_bids_empty);

		adapter = new AutomaticBidAdapter();
		listView = (MeasuredListView) findViewById(R.id.automatic_bids_list);
		listView.setAdapter(adapter);

		ViewStateUtils.setViewState(View.VISIBLE, loadingView, contentView);
		loadData();
	}

	/**
	 * 加载列表的内容
	 */
	private void loadData() {
		String autoUrl = ApiUrls.autoListUrl;
		// The URL template is filled with the login token and then 1 for type "1", else 0.
		String url = StringUtils.format(
				autoUrl,
				new Object[] { CommonUtils.getLoginInfo().getToken(),
						type.equals("1") ? 1 : 0 });
		HttpManager.getInstance().get(url,
				new AutomaticBidCallback(this));
	}

	/**
	 * 显示列表的内容
	 */
	final void showList() {
		// bidBean must be set before this runs, because it is read without a null check.
		int signStatus = bidBean.getIs_sign();
		// 托管账户且没有签署过时，提示签署
		if (type.equals("1") && signStatus == 0) {
			signed = false;
			showSignDialog();
		}
		List<AutomaticBidBean.ListBean> list = bidBean.getList();
		// A null or empty list shows the empty text instead of the list; in that case the adapter
		// keeps its previous items.
		if (list != null && list.size() > 0) {
			emptyText.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter.setItems(list);
		} else {
			emptyText.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}

	}

	/**
	 * 显示提示签署的对话框
	 */
	private void showSignDialog() {
		TextView message = new TextView(this);
		message.setTextSize(18);
		message.setPadding(0, AppUtils2.dpToPx(10), 0, 0);
		message.setLineSpacing(1, 1.5f);
		message.setText(AppUtils2.getString2(R.string.sign_tips));

		// The dialog is built once and reused, so the message view made above is attached only on
		// the first call. It cannot be cancelled by the back key or an outside touch, and it is
		// shown only while the activity is not finishing.
		if (dialog == null) {
			AlertDialogBuilder builder = new AlertDialogBuilder(activity);
			dialog = builder.setTitle("提示").setPositiveButton("确定",
					new PayConfirmClickListener(this))
					.setCloseIcon(R.mipmap.cd_icon_close,
							new DismissClickListener(this))
					.setView(message).create();
		}
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		if (!isFinishing()) {
			dialog.show();
		}
	}

	/**
	 * 增加自动投标成功的订阅者
	 * 
	 * @param event
	 */
	@Subscribe
	public void onAddAutoBidSuccessEvent(AddAutoBidSuccessEvent event) {
		// The isFinishing check keeps a late event from starting a request for a screen that is
		// closing.
		if (!isFinishing()) {
			loadData();
		}
	}

	/**
	 * 编辑一个自动投标成功的事件订阅
	 * 
	 * @param event
	 */
	@Subscribe
	public void onEditAutoBidEvent(EditAutoBidSuccessEvent event) {
		if (!isFinishing()) {
			loadData();
		}
	}

	/**
	 * 删除一个自动投标成功的事件订阅
	 * 
	 * @param event
	 */
	@Subscribe
	public void onDeleteAutoBidEvent(DeleteAutoBidSuccessEvent event) {
		if (!isFinishing()) {
			loadData();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.automatic_bids_add:// 添加自动投标
			// Passes the current account type on to the add screen.
			jumpTo(AddAutoBidActivity.class, type);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_automatic_bids);
		String typeExtra = getIntent().getStringExtra("key_intent_jump_base_data");
		// Any non-blank extra replaces the default "0"; a blank or missing extra keeps it.
		if (!StringUtils.isBlank(typeExtra) || "0".equals(typeExtra) || "1".equals(typeExtra))
			type = typeExtra;
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!signed) {
			loadData();
		}
	}
}
