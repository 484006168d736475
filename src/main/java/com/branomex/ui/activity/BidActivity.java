/*
 * Shows one bid (loan listing) and lets the user invest in it. onCreate reads the bid id and type
 * from the Intent, builds the views, then requests the bid detail; refreshBidView fills the screen
 * once bidDetail and redbagList are set. Red envelope choices come back as RedEnvelopeChosenEvent
 * and change the selected id, amount and minimum tender. afterTextChanged resets those whenever
 * the amount is edited. submitBid checks the amount against the minimum and the usable balance,
 * then posts to one of two endpoints. Types 1 and 2 send an RSA-encrypted trade password; types 3
 * and 4 send the red envelope id in the URL and only the login password.
 */
package com.branomex.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.base.BaseActivity;
import com.branomex.bean.BidBean;
import com.branomex.config.AppState;
import com.branomex.config.ApiUrls;
import com.branomex.event.CashPageClosedEvent;
import com.branomex.event.RedEnvelopeChosenEvent;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.AppUtils2;
import com.branomex.util.CommonUtils;
import com.branomex.util.SecurityUtils;
import com.branomex.util.StringUtils;
import com.branomex.view.dialog.LoadingDialogs;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.otto.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BidActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
	/**
	 * Bid id from the Intent; it fills the detail URL.
	 */
	private String bidData;
	BidBean bidDetail;
	String bidUrl;
	String bidForm;
	List<BidBean.RedbagBean> redbagList;
	/**
	 * Bid type from the Intent (1–4 are handled). It selects the visible password and red envelope
	 * rows, the submit endpoint and the recharge mode; -1 means it was missing.
	 */
	int type;
	KProgressHUD progressHud;
	private DecimalFormat decimalFormat;
	/**
	 * "0" means no red envelope chosen. It is sent as the last value in the types 3/4 submit URL.
	 */
	private String selectedRedbagId = "0";
	private double redbagAmount = 0;
	/**
	 * Minimum tender of the chosen red envelope, passed back to the chooser so it can show the
	 * current choice.
	 */
	private double minTender = 0;
	private boolean noRedbagSelected = true;
	private TextView titleText;
	private TextView surplusText;
	private TextView timeLimitText;
	private TextView aprText;
	private TextView awardText;
	private LinearLayout awardLayout;
	private TextView accountRangeText;
	private TextView usableMoneyText;
	private EditText amountInput;
	private EditText tradePasswordInput;
	private EditText loginPasswordInput;
	private LinearLayout tradePasswordLayout;
	private LinearLayout loginPasswordLayout;
	private TextView submitButton;
	private TextView redEnvelopeHint;
	private TextView redEnvelopeAmountText;
	private TextView actualPayText;
	private LinearLayout redEnvelopeLayout;
	private LinearLayout redEnvelopeAmountLayout;
	private LinearLayout redEnvelopeInfoLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bidData = getIntent().getStringExtra("key_intent_jump_base_data");
		type = getIntent().getIntExtra("type", -1);
		// Without a bid id or type neither the detail request nor the submit can be built, so the
		// screen closes at once.
		if (StringUtils.isBlank(bidData) || type == -1) {
			AppUtils2.showToastOnUiThread("请检查:1.bid非法！检查传入的bid参数值,2.标类型参数(type)");
			finish();
			return;
		}

		// Two fixed decimals with no grouping: 12.5 becomes "12.50", 1234 becomes "1234.00".
		decimalFormat = new DecimalFormat("###0.00");

		setContentView(R.layout.activity_bid);
		initViews();
	}

	private void initViews() {
		findViewById(R.id.iv_title_back).setOnClickListener(this);
		((TextView)findViewById(R.id.tv_title)).setText("投标");

		titleText = findViewById(R.id.bid_title);
		surplusText = findViewById(R.id.bid_can_drop);
		accountRangeText = findViewById(R.id.bid_limit_money);
		timeLimitText = findViewById(R.id.bid_borrow_limit_date);
		aprText = findViewById(R.id.bid_apr);
		awardText = findViewById(R.id.bid_award);
		awardLayout = findViewById(R.id.bid_layout_award);
		usableMoneyText = findViewById(R.id.bid_canuse_money);
		findViewById(R.id.bid_goto_recharge).setOnClickListener(this);
		amountInput = findViewById(R.id.bid_invest_money);
		amountInput.addTextChangedListener(this);

		tradePasswordLayout = findViewById(R.id.bid_layout_trade_psw);
		tradePasswordInput = findViewById(R.id.bid_trade_psw);
		loginPasswordLayout = findViewById(R.id.bid_layout_redirect_psw);
		loginPasswordInput = findViewById(R.id.bid_redirect_psw);

		submitButton = findViewById(R.id.bid_invest_now_btn);
		submitButton.setOnClickListener(this);

		// An "again" extra equal to 8 only relabels the submit button; every other value keeps the
		// default text.
		int again = getIntent().getIntExtra("again", -1);
		if (again == 8) {
			submitButton.setText(R.string.bid_invest_now_again);
		}

		redEnvelopeLayout = findViewById(R.id.bid_layout_my_red_envelope);
		redEnvelopeAmountLayout = findViewById(R.id.bid_layout_red_envelope_used);
		redEnvelopeInfoLayout = findViewById(R.id.bid_layout_real_pay);
		redEnvelopeHint = findViewById(R.id.tv_bid_red_envelope);
		redEnvelopeAmountText = findViewById(R.id.tv_bid_red_envelope_used);
		actualPayText = findViewById(R.id.tv_bid_real_pay);

		redEnvelopeLayout.setOnClickListener(this);

		progressHud = LoadingDialogs.create(this);

		// Both amounts start at zero until an amount is typed or a red envelope is chosen.
		redEnvelopeAmountText.setText("0元");
		actualPayText.setText("0元");

		// Runs last, so the fields that the response handling fills are set after every view is
		// bound.
		requestBidDetail();
	}

	private void requestBidDetail() {
		// The detail URL takes AppState.pendingValue (also sent as "token" on submit) and the bid
		// id, in that order.
		String detailUrl = StringUtils.format(ApiUrls.tenderUrl, AppState.pendingValue, bidData);
		HttpManager.get(detailUrl, new BidInfoCallback(this));
	}

	/**
	 * Package-private rather than private, so other classes in this package can call it. It needs
	 * bidDetail and redbagList to be set first.
	 */
	final void refreshBidView() {
		int titleColor = Color.parseColor("#595959");
		if (this.type == 3 || this.type == 4) {
			titleColor = Color.RED;
		}
		titleText.setTextColor(titleColor);
		titleText.setText(bidDetail.getTitle());
		surplusText.setText(StringUtils.formatResource(R.string.bid_can_drop, bidDetail.getSurplus()));

		String timeText = StringUtils.formatResource(R.string.bid_limit_date, bidDetail.getTime_limit() + CommonUtils.getPeriodUnit(bidDetail.getIs_datetype()));
		this.timeLimitText.setText(timeText);

		String accountRangeStr = "";
		// A blank or non-positive maximum shows as unlimited. A value that is not a number would
		// throw here, since this line sits outside the try below.
		if (StringUtils.isBlank(bidDetail.getMost_account()) || Float.valueOf(bidDetail.getMost_account()) <= 0) {
			accountRangeStr = "不限额";
		} else {
			accountRangeStr = bidDetail.getMost_account() + "元";
		}

		// For example, lowest "100" and maximum "5000" give "100元-5000元".
		String strLowestAccount = bidDetail.getLowest_account() + "元-" + accountRangeStr;

		aprText.setText(StringUtils.formatResource(R.string.bid_apr, bidDetail.getApr() + "%"));

		try {
			// The award row shows only for a positive number; blank, zero or unparsable awards
			// hide it.
			if (StringUtils.isBlank(bidDetail.getAward()) || Double.parseDouble(bidDetail.getAward()) <= 0) {
				awardLayout.setVisibility(View.GONE);
			} else {
				awardLayout.setVisibility(View.VISIBLE);
				String awardStr = bidDetail.getAward() + "%";
				awardText.setText(awardStr);
			}
		} catch (Exception e) {
			awardLayout.setVisibility(View.GONE);
		}

		accountRangeText.setText(StringUtils.formatResource(R.string.bid_limit_money, strLowestAccount));
		usableMoneyText.setText(StringUtils.formatResource(R.string.bid_canuse_money, StringUtils.isBlank(bidDetail.getMoney_usable()) ? "0.00" : bidDetail.getMoney_usable()));

		// For an unknown type the submit button is disabled and the rows keep their layout
		// defaults.
		switch (type) {
			case 1: {
				tradePasswordLayout.setVisibility(View.VISIBLE);
				loginPasswordLayout.setVisibility(View.GONE);

				redEnvelopeLayout.setVisibility(View.GONE);
				redEnvelopeAmountLayout.setVisibility(View.GONE);
				redEnvelopeInfoLayout.setVisibility(View.GONE);

				break;
			}
			case 2: {
				tradePasswordLayout.setVisibility(View.VISIBLE);
				loginPasswordLayout.setVisibility(View.VISIBLE);

				redEnvelopeLayout.setVisibility(View.GONE);
				redEnvelopeAmountLayout.setVisibility(View.GONE);
				redEnvelopeInfoLayout.setVisibility(View.GONE);

				break;
			}
			case 3: {
				tradePasswordLayout.setVisibility(View.GONE);
				loginPasswordLayout.setVisibility(View.GONE);

				redEnvelopeLayout.setVisibility(View.VISIBLE);
				redEnvelopeAmountLayout.setVisibility(View.VISIBLE);
				redEnvelopeInfoLayout.setVisibility(View.VISIBLE);

				break;
			}
			case 4: {
				tradePasswordLayout.setVisibility(View.GONE);
				loginPasswordLayout.setVisibility(View.VISIBLE);

				redEnvelopeLayout.setVisibility(View.VISIBLE);
				redEnvelopeAmountLayout.setVisibility(View.VISIBLE);
				redEnvelopeInfoLayout.setVisibility(View.VISIBLE);

				break;
			}
			default: {
				submitButton.setEnabled(false);
				break;
			}
		}

		// The red envelope rows depend only on whether any red envelopes exist
		boolean noRedbag = false;
		// These three rows override whatever the type switch set, so a type 3 or 4 bid with no red
		// envelopes still hides them.
		if (redbagList.size() == 0) {
			noRedbag = true;
		}

		redEnvelopeLayout.setVisibility(noRedbag ? View.GONE : View.VISIBLE);
		redEnvelopeAmountLayout.setVisibility(noRedbag ? View.GONE : View.VISIBLE);
		redEnvelopeInfoLayout.setVisibility(noRedbag ? View.GONE : View.VISIBLE);
	}

	private void submitBid() {
		// If the detail has not arrived yet, a tap only re-requests it and sends no bid.
		if (bidDetail == null) {
			requestBidDetail();
		} else {
			String bidAmountText = amountInput.getText().toString().trim();
			if (StringUtils.isBlank(bidAmountText)) {
				AppUtils2.showToastOnUiThread("请填写投资金额");
			} else {
				try {
					double lowestAmount;
					double usableAmount;
					String strLowestAccount = bidDetail.getLowest_account();
					// Commas are stripped before parsing, so "1,000" becomes 1000. A blank value
					// makes parseDouble throw, which the catch below turns into a toast.
					if (StringUtils.isBlank(strLowestAccount) || !strLowestAccount.contains(",")) {
						lowestAmount = Double.parseDouble(strLowestAccount);
					} else {
						lowestAmount = Double.parseDouble(strLowestAccount.replace(",", ""));
					}

					// The entered amount is checked alone against the minimum; a red envelope does
					// not lower it.
					if (Double.parseDouble(bidAmountText) < lowestAmount) {
						AppUtils2.showToastOnUiThread("投资金额不能低于" + lowestAmount + "元");
						return;
					}

					String usableMoneyStr = bidDetail.getMoney_usable();
					if (StringUtils.isBlank(usableMoneyStr) || !usableMoneyStr.contains(",")) {
						usableAmount = Double.parseDouble(usableMoneyStr);
					} else {
						usableAmount = Double.parseDouble(usableMoneyStr.replace(",", ""));
					}

					// The balance check uses the amount minus the red envelope. For example,
					// amount 1500, envelope 50 and usable "1,400" give 1450 > 1400, so the bid is
					// refused.
					if (Double.parseDouble(bidAmountText) - redbagAmount > usableAmount) {
						AppUtils2.showToastOnUiThread("余额不足");
						return;
					}
				} catch (Exception e) {
					// Any unparsable amount, minimum or balance ends up here and stops the submit.
					AppUtils2.showToastOnUiThread("金额数字不符合规范,请联系客服");
					return;
				}

				String tradePassword = "";
				String loginPassword = "";
				tradePassword = tradePasswordInput.getText().toString().trim();
				loginPassword = loginPasswordInput.getText().toString().trim();

				// Types 1 and 2 need a trade password. Types 3 and 4 skip it, and the red envelope
				// id travels only on their path.
				if (3 != type && 4 != type) {
					if (StringUtils.isBlank(tradePassword)) {
						AppUtils2.showToastOnUiThread("请输入交易密码");
						return;
					}

					// Only the trade password is encrypted; the login password goes in "pwd" as
					// typed.
					tradePassword = SecurityUtils.encryptRsa(tradePassword);

					Map<String, String> params = new HashMap<>();
					// The "encrypt" flag goes with the RSA-encrypted tpassword value.
					params.put("encrypt", "1");
					params.put("token", AppState.pendingValue);
					params.put("bid", bidDetail.getBid());
					params.put("money", bidAmountText);
					params.put("tpassword", tradePassword);
					params.put("pwd", loginPassword);

					HttpManager.post(ApiUrls.tenderDealUrl, params, new BidSubmitCallback(this));
				} else {

					// The token, bid id, amount and red envelope id go in the URL in that order;
					// the body carries only pwd.
					bidUrl = StringUtils.format(ApiUrls.fengfuTenderDealUrl, AppState.pendingValue, this.bidDetail.getBid(), bidAmountText, this.selectedRedbagId);
					bidForm = "pwd=" + CommonUtils.urlEncode(loginPassword);
					HttpManager.post(bidUrl, Collections.singletonMap("pwd", loginPassword), new BidSubmitCallback(this));
				}
			}
		}
	}

	/**
	 * Shows a toast, then opens the real-name page in WebBrowserActivity with the token in its
	 * URL.
	 */
	final void startRealNameAuth() {
		AppUtils2.showToastOnUiThread("没有实名认证,请先实名认证");
		String realNameAuthUrl = StringUtils.format(ApiUrls.realUrl, AppState.pendingValue);
		Intent webIntent = new Intent(activity, WebBrowserActivity.class);
		webIntent.putExtra("title", "实名认证");
		webIntent.putExtra("url", realNameAuthUrl);
		startActivity(webIntent);
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Editing the amount drops the chosen red envelope, because the chooser picked it for the
		// amount entered then. The user has to choose again.
		selectedRedbagId = "0";
		redbagAmount = 0;
		minTender = 0;
		redEnvelopeHint.setText(StringUtils.format("使用%s元红包", decimalFormat.format(redbagAmount)));
		updateRedbagAmountText();
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_title_back:
				finish();
				break;
			case R.id.bid_layout_my_red_envelope: {
				// The chooser gets the current amount, so an empty amount is refused first.
				if (StringUtils.isBlank(amountInput.getText().toString().trim())) {
					AppUtils2.showToastOnUiThread("请输入有效的投资金额");
					return;
				}
				Intent redEnvelopeChooseIntent = new Intent(this, RedEnvelopeChooseActivity.class);
				redEnvelopeChooseIntent.putExtra("cur_redid", this.selectedRedbagId);
				redEnvelopeChooseIntent.putExtra("invest_money", amountInput.getText().toString().trim());
				// The current id, minimum tender and amount are passed so the chooser can show the
				// choice it is replacing.
				redEnvelopeChooseIntent.putExtra("min_tender", this.minTender);
				redEnvelopeChooseIntent.putExtra("money", String.valueOf(redbagAmount));
				redEnvelopeChooseIntent.putParcelableArrayListExtra("key_intent_jump_base_data", (ArrayList) this.bidDetail.getRedbag());
				startActivity(redEnvelopeChooseIntent);
				break;
			}
			case R.id.bid_goto_recharge: {
				// Types 3 and 4 open recharge in deposit mode; every other type opens undeposit
				// mode.
				String depositType = 3 == type || 4 == this.type ? "recharg_type_deposit" : "recharg_type_undeposit";
				jumpTo(CashInActivity.class, String.valueOf(depositType));
				break;
			}
			case R.id.bid_invest_now_btn:
				submitBid();
				break;
		}
	}

	/**
	 * Always refreshes the envelope amount text. The actual-pay text changes only when the amount
	 * parses.
	 */
	private void updateRedbagAmountText() {
		redEnvelopeAmountText.setText(StringUtils.format("%s元", this.decimalFormat.format(this.redbagAmount)));
		String strBidAmount = amountInput.getText().toString().trim();
		if (!StringUtils.isBlank(strBidAmount)) {
			Double bidAmount;
			try {
				bidAmount = Double.parseDouble(strBidAmount);
			} catch (NumberFormatException e) {
				// An unparsable amount leaves the actual-pay text at its last value.
				return;
			}
			// For example, amount "1000" with envelope 20.5 shows "979.50元". No floor is applied,
			// so an envelope larger than the amount shows a negative value.
			double actualPayAmount = bidAmount - this.redbagAmount;
			actualPayText.setText(StringUtils.format("%s元", decimalFormat.format(actualPayAmount)));
		}
	}

	@Subscribe
	public void onEventWhenBackFromRecharge(CashPageClosedEvent event) {
		// Reloads the detail after recharge when the event is enabled, so the usable balance shown
		// and checked is current.
		if (event != null && event.enabled) {
			requestBidDetail();
		}
	}

	@Subscribe
	public void onRedEnvelopeSelectedEvent(RedEnvelopeChosenEvent redEnvelopeChosenEvent) {
		// Events that arrive while the screen is finishing are ignored, so views that are going
		// away are not updated.
		if (!BidActivity.this.isFinishing()) {
			noRedbagSelected = false;
			minTender = redEnvelopeChosenEvent.minTender;
			selectedRedbagId = redEnvelopeChosenEvent.redId;
			// The event carries the amount as a string; a non-numeric value throws here.
			redbagAmount = Double.parseDouble(redEnvelopeChosenEvent.money);
			// The hint is only made visible here, for a positive amount. A zero amount still
			// updates its text.
			if (redbagAmount > 0) {
				redEnvelopeHint.setVisibility(View.VISIBLE);
			}
			redEnvelopeHint.setText(StringUtils.format("使用%s元红包", decimalFormat.format(redbagAmount)));
			updateRedbagAmountText();
		}
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}
}
