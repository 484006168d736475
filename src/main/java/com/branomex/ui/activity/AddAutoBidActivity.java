/*
 * Builds the form for creating or editing one auto-bid rule and posts it to the server. onCreate
 * decides the mode: a serialized AutoBidDetailBean extra means edit, and its values fill the form;
 * otherwise defaults are checked and borrow_trust comes from a string extra. Radio choices are not
 * read at submit time but copied into borrowStyle, borrowType and enabled by onCheckedChanged, so
 * listeners must be attached before initData checks any button. The term buttons act as a single
 * choice kept in timeLimitList, and the two date fields are cross-checked each time one of them is
 * set.
 */
package com.branomex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.base.BaseActivity;
import com.branomex.bean.AutoBidDetailBean;
import com.branomex.config.ApiUrls;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.AppUtils2;
import com.branomex.util.CommonUtils;
import com.branomex.util.DateUtils;
import com.branomex.util.StringUtils;
import com.branomex.view.dialog.AlertDialogBuilder;
import com.branomex.view.dialog.CustomDialog;
import com.branomex.view.dialog.LoadingDialogs;
import com.branomex.view.timepicker.TimePicker;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增/编辑自动投标设置
 */
public class AddAutoBidActivity extends BaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * 自动投标详情
	 */
	AutoBidDetailBean autoBidDetail;
	/**
	 * 投资金额范围的开始输入框
	 */
	private EditText minAccountEdit;
	/**
	 * 投资金额范围的结束输入框
	 */
	private EditText tenderAccountEdit;
	/**
	 * 时间一个月
	 */
	private TextView month1Text;
	/**
	 * 时间三个月
	 */
	private TextView month3Text;
	/**
	 * 时间六个月
	 */
	private TextView month6Text;
	/**
	 * 时间12个月
	 */
	private TextView month12Text;
	/**
	 * 投标开始时间
	 */
	private TextView startDateText;
	/**
	 * 投标结束时间
	 */
	private TextView endDateText;
	/**
	 * 还款方式的单选框
	 */
	private RadioGroup borrowStyleGroup;
	/**
	 * 借款的类型
	 */
	private RadioGroup borrowTypeGroup;
	/**
	 * 是否启用的单选框
	 */
	private RadioGroup enabledGroup;

	/**
	 * 还款方式
	 */
	private String borrowStyle;
	/**
	 * 借款类型
	 */
	private String borrowType;
	/**
	 * 是否启用
	 */
	private String enabled;
	/**
	 * 投资时间限制集合
	 */
	private List<String> timeLimitList;

	/**
	 * 1代表是托管账户，0代表非托管账户
	 */
	private String borrowTrust;

	/**
	 * 加载框
	 */
	KProgressHUD progressHud;

	/**
	 * 设置投标的开始时间
	 * 
	 * @param startDate 开始日期
	 */
	void setStartDate(String startDate) {
		// Both dates use yyyy-MM-dd. With no end date yet the start is accepted as is; otherwise
		// it must not be later than the end, so a start equal to the end passes.
		Date sDate = DateUtils.parseDate(startDate, "yyyy-MM-dd");
		String endDateStr = endDateText.getText().toString().trim();
		if (StringUtils.isBlank(endDateStr)) {
			startDateText.setText(startDate);
		} else {
			Date endDate = DateUtils.parseDate(endDateStr,
					"yyyy-MM-dd");
			if (sDate.getTime() <= endDate.getTime()) {
				startDateText.setText(startDate);
			} else {
				AppUtils2.showToastOnUiThread("投标开始时间不能大于结束时间");
			}
		}
	}

	/**
	 * 选择投标时间
	 * 
	 * @param timeLimit
	 *            时间的值
	 * @param month1
	 * @param month3
	 * @param month6
	 * @param month12
	 */
	private void selectTimeLimit(String timeLimit, boolean month1,
			boolean month3, boolean month6, boolean month12) {

		// Exactly one term button ends up selected, and the list is cleared before the add so it
		// holds a single value; submit sends element 0 as timelimit.
		month1Text.setSelected(month1);
		month3Text.setSelected(month3);
		month6Text.setSelected(month6);
		month12Text.setSelected(month12);
		timeLimitList.clear();
		timeLimitList.add(timeLimit);
	}

	/**
	 * 设置投标的结束时间
	 * 
	 * @param endDate 结束日期
	 */
	void setEndDate(String endDate) {
		Date eDate = DateUtils.parseDate(endDate, "yyyy-MM-dd");

		String startDateStr = startDateText.getText().toString().trim();
		// With no start date set, the end date is written without the order check or the past-day
		// check.
		if (StringUtils.isBlank(startDateStr)) {
			endDateText.setText(endDate);
		} else {
			Date startDate = DateUtils.parseDate(startDateStr,
					"yyyy-MM-dd");
			if (eDate.getTime() >= startDate.getTime()) {
				// Rejects any day before today. Today itself passes through the isToday test, even
				// though its parsed midnight time is earlier than now.
				if (!DateUtils.isToday(eDate.getTime())
						&& eDate.getTime() < System.currentTimeMillis()) {
					AppUtils2.showToastOnUiThread("投标结束时间不能到设置今天以前");
				} else {
					endDateText.setText(endDate);
				}
			} else {
				AppUtils2.showToastOnUiThread("投标结束时间不能在投标开始时间之前");
			}
		}
	}

	/**
	 * 调转到自定义的时间选择器中去选择
	 * 
	 * @param isStart 是否选择开始时间
	 */
	private void showTimePicker(final boolean isStart) {
		// The picker dialog cannot be dismissed by touching outside it but is otherwise
		// cancelable; the confirm listener receives isStart and the picker itself.
		TimePicker timePicker = new TimePicker(activity);
		AlertDialogBuilder builder = new AlertDialogBuilder(activity);
		CustomDialog cd = builder.setTitle("时间选择器")
				.setView(timePicker)
				.setNegativeButton("取消",
						new AddAutoBidDismissListener(this))
				.setPositiveButton("确定",
						new AddAutoBidTimeConfirmListener(this, isStart,
								timePicker)).create();
		cd.setCancelable(true);
		cd.setCanceledOnTouchOutside(false);
		cd.show();
	}

	/**
	 * 点击返回按钮、投标期限、投标时间与提交
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		// Each term button passes its month count as text; for example, the three-month button
		// stores "3" and marks only month3Text as selected.
		case R.id.auto_add_month1:
			selectTimeLimit(String.valueOf(1), true, false, false, false);
			break;
		case R.id.auto_add_month3:
			selectTimeLimit(String.valueOf(3), false, true, false, false);
			break;
		case R.id.auto_add_month6:
			selectTimeLimit(String.valueOf(6), false, false, true, false);
			break;
		case R.id.auto_add_month12:
			selectTimeLimit(String.valueOf(12), false, false, false, true);
			break;
		case R.id.auto_add_start_date:
			showTimePicker(true);
			break;
		case R.id.auto_add_end_date:
			showTimePicker(false);
			break;
		case R.id.auto_add_submit:
			submit();
			break;
		}
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		TextView title = (TextView) findViewById(R.id.tv_btn_name);
		title.setText(AppUtils2.getString2(R.string.template_title));
		minAccountEdit = (EditText) findViewById(R.id.auto_add_min_account);
		tenderAccountEdit = (EditText) findViewById(R.id.auto_add_tender_account);
		month1Text = (TextView) findViewById(R.id.auto_add_month1);
		month3Text = (TextView) findViewById(R.id.auto_add_month3);
		month6Text = (TextView) findViewById(R.id.auto_add_month6);
		month12Text = (TextView) findViewById(R.id.auto_add_month12);
		startDateText = (TextView) findViewById(R.id.auto_add_start_date);
		endDateText = (TextView) findViewById(R.id.auto_add_end_date);
		borrowStyleGroup = (RadioGroup) findViewById(R.id.auto_add_borrow_style);
		borrowTypeGroup = (RadioGroup) findViewById(R.id.auto_add_borrow_type);
		enabledGroup = (RadioGroup) findViewById(R.id.auto_add_enabled);
	}

	/**
	 * 初始化监听
	 */
	private void initListeners() {
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.auto_add_submit).setOnClickListener(this);
		startDateText.setOnClickListener(this);
		endDateText.setOnClickListener(this);
		// All three radio groups share this one listener, and onCheckedChanged tells them apart by
		// button id.
		borrowStyleGroup.setOnCheckedChangeListener(this);
		borrowTypeGroup.setOnCheckedChangeListener(this);
		enabledGroup.setOnCheckedChangeListener(this);

		month1Text.setOnClickListener(this);
		month3Text.setOnClickListener(this);
		month6Text.setOnClickListener(this);
		month12Text.setOnClickListener(this);
		// 投资范围一开始的监听
		minAccountEdit.addTextChangedListener(new AddAutoBidAmountWatcher(this));
		// 投资范围的结束监听
		tenderAccountEdit.addTextChangedListener(new AddAutoBidPriceWatcher(this));
	}

	/**
	 * 初始化传过来的是否有值，如果有的话是编辑，没有的话新增
	 */
	private void initData() {
		// The list is created here, before selectTimeLimit or fillForm uses it.
		timeLimitList = timeLimitList == null ? new ArrayList<String>()
				: timeLimitList;
		if (autoBidDetail != null) {
			fillForm();
		} else {
			// Add-mode defaults are all repayment styles, all borrow types, enabled and a
			// one-month term; each check fires onCheckedChanged and so sets the matching string
			// field.
			borrowStyleGroup.check(R.id.auto_add_all);
			borrowTypeGroup.check(R.id.auto_add_type_all);
			enabledGroup.check(R.id.auto_add_enabled_yes);
			selectTimeLimit(String.valueOf(1), true, false, false, false);
		}
	}

	/**
	 * 编辑的时候将值填入各个输入框中
	 */
	private void fillForm() {
		minAccountEdit.setText(autoBidDetail.getMin_account());
		tenderAccountEdit.setText(autoBidDetail.getTender_account());
		startDateText.setText(autoBidDetail.getValidity_start());
		endDateText.setText(autoBidDetail.getValidity_end());
		// 还款方式
		switch (autoBidDetail.getBorrow_style()) {
		case "1":
			borrowStyleGroup.check(R.id.auto_add_all);
			break;
		case "3":
			borrowStyleGroup.check(R.id.auto_add_prior_later_repayment);
			break;
		case "0":
			borrowStyleGroup.check(R.id.auto_add_initial_repayment);
			break;
		}
		// 借款类型
		switch (autoBidDetail.getBorrow_type()) {
		case "0":
			borrowTypeGroup.check(R.id.auto_add_type_all);
			break;
		case "1":
			borrowTypeGroup.check(R.id.auto_add_type_credit);
			break;
		case "2":
			borrowTypeGroup.check(R.id.auto_add_type_guarantee);
			break;
		}
		// 是否启用
		enabledGroup.check(autoBidDetail.getEnabled().equals("1") ? R.id.auto_add_enabled_yes
				: R.id.auto_add_enabled_no);
		// 投标时间限制
		switch (autoBidDetail.getTimelimit()) {
		case "1":
			selectTimeLimit(String.valueOf(1), true, false, false, false);
			break;
		case "3":
			selectTimeLimit(String.valueOf(3), false, true, false, false);
			break;
		case "6":
			selectTimeLimit(String.valueOf(6), false, false, true, false);
			break;
		case "12":
			selectTimeLimit(String.valueOf(12), false, false, false, true);
			break;
		}
	}

	/**
	 * 检验表单的有效性，提交到服务器
	 */
	private void submit() {
		String minAccount = minAccountEdit.getText().toString().trim();
		String tenderAccount = tenderAccountEdit.getText().toString().trim();
		// Checks run in order and stop at the first failure: blank, non-numeric, maximum below
		// minimum, minimum below 50, missing dates. For example, min 100 with max 80 fails the
		// range check, while min 30 with max 100 fails the 50 floor.
		if (StringUtils.isBlank(minAccount)
				|| StringUtils.isBlank(tenderAccount)) {
			AppUtils2.showToastOnUiThread("请输入有效的投资金额");
			return;
		}
		double min;
		double tender;
		try {
			min = Double.parseDouble(minAccount);
			tender = Double.parseDouble(tenderAccount);
		} catch (NumberFormatException e) {
			AppUtils2.showToastOnUiThread("请输入有效的投资金额");
			return;
		}
		// 最大投资金额不能小于最小投资金额，最小投资金额不能低于50
		if (tender < min) {
			AppUtils2.showToastOnUiThread("投标最大投资金额不能小于投标最小投资金额");
			return;
		}
		if (min < 50) {
			AppUtils2.showToastOnUiThread("最小投标金额为50");
			return;
		}
		String start = startDateText.getText().toString();
		String end = endDateText.getText().toString();
		if (StringUtils.isBlank(start) || StringUtils.isBlank(end)) {
			AppUtils2.showToastOnUiThread("请设置投标时间");
			return;
		}
		// 组装提交参数
		Map<String, String> params = new HashMap<String, String>();
		String url;
		// Edit posts to autoEditUrl with the rule's autoid, and add posts to autoAddUrl with
		// borrow_trust. The amounts are sent as the trimmed text that was typed, not as the parsed
		// doubles.
		if (autoBidDetail != null) {
			url = ApiUrls.autoEditUrl;
			params.put(
					"autoid",
					autoBidDetail.getAutoid());
		} else {
			url = ApiUrls.autoAddUrl;
			params.put("borrow_trust", borrowTrust);
		}
		params.put("token", CommonUtils.getLoginInfo()
				.getToken());
		params.put("min_account", minAccount);
		params.put("tender_account", tenderAccount);
		params.put("timelimit", timeLimitList.get(0));
		params.put("validity_start", start);
		params.put("validity_end", end);
		params.put("borrow_style", borrowStyle);
		params.put("enabled", enabled);
		params.put("borrow_type", borrowType);

		HttpManager.getInstance().post(url,
				params,
				new AddAutoBidCallback(this));

	}

	/**
	 * 当选择RadioGroup的时候
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The three groups use distinct button ids, so one switch serves all of them; an id not
		// listed, such as -1 when a group is cleared, changes nothing.
		switch (checkedId) {
		case R.id.auto_add_all:
			borrowStyle = "1";// 全部
			break;
		case R.id.auto_add_prior_later_repayment:
			borrowStyle = "3";// 先息后本
			break;
		case R.id.auto_add_initial_repayment:
			borrowStyle = "0";// 等额本息
			break;
		case R.id.auto_add_type_all:
			borrowType = "0";// 全部
			break;
		case R.id.auto_add_type_credit:
			borrowType = "1";// 诚信贷
			break;
		case R.id.auto_add_type_guarantee:
			borrowType = "2";// 诚车贷
			break;
		case R.id.auto_add_enabled_yes:
			enabled = "1";
			break;
		case R.id.auto_add_enabled_no:
			enabled = "0";
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// In edit mode borrow_trust comes from the bean, otherwise from the string extra; the
		// field is only sent when adding.
		autoBidDetail = (AutoBidDetailBean) intent
				.getSerializableExtra("AutoBidDetailBean");
		if (autoBidDetail != null) {
			borrowTrust = autoBidDetail.getBorrow_trust();
		} else {
			borrowTrust = intent.getStringExtra("key_intent_jump_base_data");
		}

		// setContentView must come before initViews, and initListeners must come before initData
		// so the default checks reach onCheckedChanged.
		setContentView(R.layout.activity_add_auto_bid);
		initViews();
		initListeners();
		initData();
		progressHud = LoadingDialogs.create(this);
	}
	
}
