/*
 * Shows the detail screen for one loan listing and lets a logged-in user start a bid on it.
 * onCreate reads the listing key from the intent, and initViews wires the views and sends the
 * detail request. bindBidDetail and bindVerifyInfo fill the screen from the shared bean field,
 * which the profit calculators, the calculator dialog and the bid button also read. A DetailEvent
 * sends the request again. Each bind that reaches startCountdown replaces the one-second
 * countdown, and onDestroy cancels it.
 */
package com.branomex.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.adapter.ImageListAdapter;
import com.branomex.base.BaseActivity;
import com.branomex.bean.BidDetailBean;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.event.ChoiceEvent;
import com.branomex.event.DetailEvent;
import com.branomex.manager.EventBus;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.AppUtils2;
import com.branomex.util.CommonUtils;
import com.branomex.util.DateUtils;
import com.branomex.util.KeyboardUtils;
import com.branomex.util.LogUtils;
import com.branomex.util.StringUtils;
import com.branomex.util.ViewFinder;
import com.branomex.view.HideTopLinearLayout;
import com.branomex.view.OnGiveUpTouchEventListener;
import com.branomex.view.OnTabSelectedListener;
import com.branomex.view.PageTab;
import com.branomex.view.ScrollWebView;
import com.branomex.view.dialog.AlertDialogBuilder;
import com.branomex.view.dialog.LoadingDialogs;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.otto.Subscribe;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

/**
 * 标的详情
 */
public class BidDetailActivity extends BaseActivity implements View.OnClickListener, OnGiveUpTouchEventListener {

	/**
	 * surplus_time对应的时间戳（毫秒）
	 */
	long endTimeMillis;

	private HttpManager httpManager;

	/**
	 * A LinkedHashMap keeps the options in response order, so the tabs follow the server's order.
	 * Keys are option titles, so two options with the same title become one tab holding the later
	 * URL.
	 */
	Map<String, String> optionUrls = new LinkedHashMap<>();

	/**
	 * Null until a detail response is bound; showCalculator and onBidButtonClick check for null
	 * and send the request again instead of reading it.
	 */
	BidDetailBean bean;
	/**
	 * Listing key from the intent extra; it is formatted into the detail URL and forwarded
	 * unchanged to BidActivity.
	 */
	private String baseData;

	KProgressHUD loadingHud;

	private TextView titleText;
	private TextView numberText;
	private TextView rateText;
	private ImageView borrowTypeIcon1;
	private ImageView borrowTypeIcon2;
	private ImageView borrowTypeIcon3;
	private ImageView borrowTypeIcon4;
	/**
	 * 奖励百分比
	 */
	private TextView awardText;
	private TextView accountText;
	/**
	 * 借款期限
	 */
	private TextView termText;
	/**
	 * 还款方式
	 */
	private TextView styleText;
	/**
	 * 进度条
	 */
	private ProgressBar progressBar;
	/**
	 * 进度值
	 */
	private TextView progressText;
	/**
	 * 复审时间标题
	 */
	private TextView reviewTimeLabel;

	TextView countdownText; //倒计时、复审时间、过期提示
	/**
	 * The running countdown, if any; cancelled by the next startCountdown and at onDestroy.
	 */
	private Timer countdownTimer;

	/**
	 * Receives one tab per entry of optionUrls in bindBidDetail.
	 */
	PageTab tabs;

	View contentView;
	ScrollWebView webView;
	private WebSettings webSettings;

	View emptyView;

	private TextView verifyRemarkText;
	private GridView smallImageGrid;

	/**
	 * Starts disabled in initViews; only operation 2 or 8 enables it, and an expired countdown
	 * disables it again. onBidButtonClick acts only while it is enabled.
	 */
	private TextView bidButton; //投标、继续投标、已流标、满标复审中等

	private LinearLayout topLayout;
	private HideTopLinearLayout hideTopLayout;

	private DecimalFormat decimalFormat;

	private ImageListAdapter imageAdapter;

	/**
	 * Pushed to hideTopLayout on every onGiveUpTouchEvent call and used in its return value.
	 */
	boolean topLayoutSticky = true;

	/**
	 * Created with the activity but attached to the tabs only after bindBidDetail has set them up.
	 */
	private OnTabSelectedListener tabListener = new BidDetailTabListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new BidImageClickListener(this);

	/**
	 * A blank key shows a toast and finishes before initViews, so no views are wired and no
	 * request is sent.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bid_detail);

		baseData = getIntent().getStringExtra("key_intent_jump_base_data");

		if (StringUtils.isBlank(baseData)) {
			AppUtils2.showToastOnUiThread("bid非法！检查传入的bid参数值");
			this.finish();
		} else {
			// Created before initViews, which starts the request whose result bindBidDetail
			// formats with this pattern.
			decimalFormat = new DecimalFormat("###0.00", DecimalFormatSymbols.getInstance(Locale.US));

			httpManager = HttpManager.getInstance();
			initViews();
		}

	}

	/**
	 * WebSettings are configured only on the first call and then reused. The web client, scroll
	 * listener and chrome client are replaced with new instances on every call, including each tab
	 * switch.
	 */
	@SuppressLint("SetJavaScriptEnabled") void loadWebUrl(String url) {

		if (webSettings == null) {
			webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webSettings.setAppCacheEnabled(true);
			webSettings.setAllowFileAccess(true);
			webSettings.setBuiltInZoomControls(false);
		}

		webView.setWebViewClient(new BidDetailWebViewClient(this));
		webView.setOnCustomScroolChangeListener(new BidDetailLayoutListener(this));
		webView.setWebChromeClient(new BidDetailChromeClient(this));

		LogUtils.error(className, "bid detail url = " + url);

		webView.loadUrl(url);
	}

	/**
	 * 计算等额本息还款方式的总收益=总利息+奖励
	 */
	double[] calcDebxProfit(double investAmount) {
		double[] profits = new double[2];

		try {
			// Annual percent to monthly rate, rounded to 8 places: apr "12" gives 12 / 100 / 12 =
			// 0.01.
			double monthRate = CommonUtils.roundDouble(Double.valueOf(bean.getApr()) / 100 / 12, 8);
			int repayTermNum = Integer.valueOf(bean.getTime_limit()); //还款月份数
			// Equal-installment payment P·r·(1+r)^n / ((1+r)^n − 1). With P = 10000, r = 0.01 and
			// n = 12, (1.01)^12 ≈ 1.126825, so M = 100 × 1.126825 / 0.126825 ≈ 888.49.
			double monthPayAmount = CommonUtils.roundDouble(investAmount * monthRate * Math.pow(1 + monthRate, repayTermNum) / (Math.pow(1 + monthRate, repayTermNum) - 1), 2); //每月固定还款投资本息额

			double interest = 0; //利息
			double monthInterest; //当月的应得利息
			//等额本息：总利息 = ∑((贷款总额*月利率 - 每月固定还款额)*(1+月利率)^(月份数-1) + 每月固定还款额)
			for (int i = 0; i < repayTermNum; i++) {
				// Interest in month i+1 is the remaining balance times r, written as (P·r −
				// M)(1+r)^i + M. In the example, month 1 is (100 − 888.49) + 888.49 = 100, and the
				// twelve rounded terms add up to about 12 × 888.49 − 10000 ≈ 661.88.
				monthInterest = CommonUtils.roundDouble((investAmount * monthRate - monthPayAmount) * Math.pow(1 + monthRate, i) + monthPayAmount, 2);
				interest = CommonUtils.roundDouble(interest + monthInterest, 2);
			}

			// Result is {total interest, award}; a parse failure before this point leaves both
			// entries 0.
			profits[0] = interest;
			profits[1] = calcAwardProfit(investAmount);
		} catch (Exception e) {
			LogUtils.error(className, "getTotalProfitDebx Exception = " + e.getMessage());
		}

		return profits;
	}

	/**
	 * 计算每月付息、到期还本方式的总收益=总利息+奖励
	 */
	final double[] calcDqhbProfit(double investAmount) {
		double[] profits = new double[2];

		try {
			//月收益
			double monthProfit = CommonUtils.roundDouble(CommonUtils.roundDouble(Double.valueOf(bean.getApr()) / 100 / 12, 8) * investAmount, 2);
			//还款月份数
			int repayTermNum = Integer.valueOf(bean.getTime_limit());

			LogUtils.error(className, "month = " + repayTermNum);

			// Interest is the same every month. 12% on 10000 gives round(0.01 × 10000, 2) = 100
			// per month, and 12 months give 1200. The array layout matches calcDebxProfit:
			// {interest, award}.
			profits[0] = CommonUtils.roundDouble(monthProfit * repayTermNum, 2);
			profits[1] = calcAwardProfit(investAmount);
		} catch (Exception e) {
			LogUtils.error(className, "getTotalProfitDqhb Exception = " + e.getMessage());
		}

		return profits;
	}

	/**
	 * 计算奖励：　投标金额 * 奖励百分比
	 *
	 * @param investAmount 投标金额
	 */
	private double calcAwardProfit(double investAmount) {
		double profit = 0;
		try {
			// The award is a percentage. 1.5 on 10000 gives 150. A zero, negative, blank or
			// unparsable award yields 0.
			double awardPertage = Double.parseDouble(bean.getAward());
			if (awardPertage > 0) {
				profit = CommonUtils.roundDouble(awardPertage / 100 * investAmount, 2);
			}
		} catch (Exception e) {
			LogUtils.error(className, "calAward Exception = " + e.getMessage());
		}

		return profit;
	}

	private void initViews() {
		findViewById(R.id.status_bar_left_button).setOnClickListener(this);
		((TextView) findViewById(R.id.status_bar_label)).setText("标的详情");

		titleText = (TextView) findViewById(R.id.title);
		numberText = (TextView) findViewById(R.id.sn);
		rateText = (TextView) findViewById(R.id.rate);
		borrowTypeIcon1 = (ImageView) findViewById(R.id.borrow_type_icon1);
		borrowTypeIcon2 = (ImageView) findViewById(R.id.borrow_type_icon2);
		borrowTypeIcon3 = (ImageView) findViewById(R.id.borrow_type_icon3);
		borrowTypeIcon4 = (ImageView) findViewById(R.id.borrow_type_icon4);
		awardText = (TextView) findViewById(R.id.award);
		accountText = (TextView) findViewById(R.id.account);
		termText = (TextView) findViewById(R.id.term_limit);
		styleText = (TextView) findViewById(R.id.style);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		progressText = (TextView) findViewById(R.id.progress);
		reviewTimeLabel = (TextView) findViewById(R.id.review_time_label);
		countdownText = (TextView) findViewById(R.id.countdown_timer);

		tabs = (PageTab) findViewById(R.id.tabs);

		contentView = findViewById(R.id.content_container);
		webView = (ScrollWebView) findViewById(R.id.web);
		emptyView = findViewById(R.id.web_empty_view);

		verifyRemarkText = (TextView) findViewById(R.id.verify_remark);
		smallImageGrid = (GridView) findViewById(R.id.small_image_grid);
		smallImageGrid.setOnScrollListener(scrollListener);
		smallImageGrid.setOnItemClickListener(itemClickListener);

		findViewById(R.id.borrow_calculate_button).setOnClickListener(this);
		bidButton = (TextView) findViewById(R.id.bid_button);
		bidButton.setOnClickListener(this);
		bidButton.setEnabled(false);

		topLayout = (LinearLayout) findViewById(R.id.top_container);
		hideTopLayout = (HideTopLinearLayout) findViewById(R.id.hide_top_container);
		hideTopLayout.setOnGiveUpTouchEventListener(this);

		loadingHud = LoadingDialogs.create(this);

		requestBidDetail();
	}

	//请求标详情
	private void requestBidDetail() {
		// The listing key fills the URL template. A login token is appended only when
		// AppState.pendingValue is not blank.
		String requestUrl = StringUtils.format(ApiUrls.borrowDetailsUrl, baseData);
		//判断是否登录
		if (!StringUtils.isBlank(AppState.pendingValue)) {
			requestUrl += "&token=" + AppState.pendingValue;
		}

		httpManager.request("net_tag_request_bid_detail", requestUrl, new BidDetailCallback(this));
	}

	/**
	 * Needs bean to be set, and rebuilds every part of the screen each time it runs, so a refresh
	 * after a bid can call it again.
	 */
	final void bindBidDetail() {
		EventBus.post(new ChoiceEvent(true));

		titleText.setText(StringUtils.isBlank(bean.getTitle()) ? "未知标" : bean.getTitle());
		numberText.setText(StringUtils.formatResource(R.string.fmt_bid_number, bean.getNumber()));

		// Each value stays 0 if its own parse fails. A failed apr_add therefore shows the plain
		// apr branch.
		float apr_add = 0, apr = 0;
		try {
			apr = Float.parseFloat(bean.getApr()); //利率
			apr_add = Float.parseFloat(bean.getApr_add()); //加息
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (apr_add == 0) {
			// The US symbols make the separator '.', which the indexOf below depends on. apr 12
			// formats as "12.00"; its fraction is 0, so "12%" is shown. "12.5" becomes "12.50";
			// its fraction is 50, so the raw "12.5%" is shown.
			String str = decimalFormat.format(apr);

			int indexSplit = str.indexOf(".");
			int xiaoShuInt = Integer.parseInt(str.substring(indexSplit + 1, str.length()));
			String rateStr = (xiaoShuInt == 0) ? str.substring(0, indexSplit) : bean.getApr();
			rateText.setText(rateStr + "%");

		} else {
			// The base rate is apr minus the bonus. apr 13 with apr_add 1 formats as "12.00" and
			// shows "12% + 1%"; 12.5 with 1 shows "11.50% + 1%".
			String str = decimalFormat.format(apr - apr_add);

			int indexSplit = str.indexOf(".");
			int xiaoShuInt = Integer.parseInt(str.substring(indexSplit + 1, str.length()));

			if (xiaoShuInt == 0) {
				rateText.setText(str.substring(0, indexSplit) + "% + " + bean.getApr_add() + "%");
			} else {
				rateText.setText(str + "% + " + bean.getApr_add() + "%");
			}

		}

		// The award row is shown only for a non-blank award greater than 0.
		if (!StringUtils.isBlank(bean.getAward()) && Float.valueOf(bean.getAward()) > 0) {
			findViewById(R.id.award_container).setVisibility(View.VISIBLE);
			awardText.setText(bean.getAward() + "%");
		} else {
			findViewById(R.id.award_container).setVisibility(View.GONE);
		}

		// The title color and all four icons are reset before the loop, so a rebind does not keep
		// icons or red from earlier data.
		int blackColor = Color.parseColor("#595959");
		//borrow_type
		titleText.setTextColor(blackColor);

		borrowTypeIcon1.setVisibility(View.GONE);
		borrowTypeIcon2.setVisibility(View.GONE);
		borrowTypeIcon3.setVisibility(View.GONE);
		borrowTypeIcon4.setVisibility(View.GONE);

		// Values 1 to 4 each reveal their icon, and 4 also turns the title red. Any other value is
		// ignored.
		for (int t : bean.getBorrow_type()) {
			if (1 == t) {
				borrowTypeIcon1.setVisibility(View.VISIBLE);
			} else if (2 == t) {
				borrowTypeIcon2.setVisibility(View.VISIBLE);
			} else if (3 == t) {

				borrowTypeIcon3.setVisibility(View.VISIBLE);
			} else if (4 == t) {
				borrowTypeIcon4.setVisibility(View.VISIBLE);

				titleText.setTextColor(Color.RED);
			}
		}

		accountText.setText(StringUtils.isBlank(bean.getAccount()) ? "--" : bean.getAccount());
		termText.setText(bean.getTime_limit() + CommonUtils.getPeriodUnit(bean.getIs_datetype()));

		styleText.setText(StringUtils.format(CommonUtils.getRepayTypeName(bean.getStyle()))); //repay_style
		// The float is cast to int, which truncates: "45.6" puts the bar at 45 while the label
		// still reads "45.6%".
		int progress = (int) (Float.valueOf(bean.getProgress_bar()) * 100 / 100);

		progressBar.setProgress(progress);
		progressText.setText(bean.getProgress_bar() + "%");

		LogUtils.error(className, " operate : " + bean.getOperation());
		// Shown again on every bind, because operation 6 and an expired countdown hide it.
		findViewById(R.id.countdown_label).setVisibility(View.VISIBLE);

		// Operations 2 and 8 enable the button; 3, 5 and 7 keep it disabled. All five run the
		// countdown, which can also disable the button once expired. Operation 6 shows
		// surplus_time as a fixed review time instead. Any other value changes only the text and
		// leaves the enabled state as it was.
		if (2 == bean.getOperation()) {
			bidButton.setText("立即投标");
			bidButton.setEnabled(true);

			startCountdown();
		} else if (3 == bean.getOperation()) {
			bidButton.setText("满标复审中");
			bidButton.setEnabled(false);

			startCountdown();
		} else if (5 == bean.getOperation()) {
			bidButton.setText("已流标");
			bidButton.setEnabled(false);

			startCountdown();
		} else if (6 == bean.getOperation()) {
			bidButton.setText("还款中");
			bidButton.setEnabled(false);

			findViewById(R.id.countdown_label).setVisibility(View.GONE);
			reviewTimeLabel.setText("【复审时间】");
			countdownText.setTextColor(Color.parseColor("#979797"));
			// surplus_time is in seconds; ×1000 turns it into the milliseconds formatMillis
			// expects.
			countdownText.setText(DateUtils.formatMillis(Long.valueOf(bean.getSurplus_time()) * 1000, "yyyy-MM-dd HH:mm:ss"));
		} else if (7 == bean.getOperation()) {
			bidButton.setText("还款完成");
			bidButton.setEnabled(false);

			startCountdown();
		} else if (8 == bean.getOperation()) {
			bidButton.setText("继续投标");
			bidButton.setEnabled(true);

			startCountdown();
		} else {
			bidButton.setText("该标暂无法处理");
		}

		//显示选项卡 及 加载第1个内容
		if (bean.getOption() != null && bean.getOption().size() > 0) {
			// Cleared so the tabs reflect only this response. The first page is loaded from the
			// option list, not the map, so a duplicate title cannot change which URL opens first.
			optionUrls.clear();

			for (BidDetailBean.OptionEntity option : bean.getOption()) {
				optionUrls.put(option.getTitle(), option.getUrl());
			}

			if (optionUrls.size() > 0) {
				tabs.setTabs(optionUrls);
				tabs.setOnTabSelectedListener(tabListener);

				//加载第一个选项的内容
				loadWebUrl(bean.getOption().get(0).getUrl());
			}
		}
	}

	/**
	 * Does nothing without verify data. The image adapter is created and attached only on the
	 * first call that has verify data.
	 */
	final void bindVerifyInfo() {
		if (bean.getVerify() != null) {
			verifyRemarkText.setText(Html.fromHtml(bean.getVerify().getVerify_remark()));

			if (imageAdapter == null) {
				imageAdapter = new ImageListAdapter(activity, bean.getVerify().getSmall_img());
				smallImageGrid.setAdapter(imageAdapter);
			}
		}
	}

	//倒计时
	private void startCountdown() {
		// A rebind after a bid replaces the countdown of the previous bind.
		cancelCountdown();
		LogUtils.error(className, "mBean.getSurplus_time() = " + bean.getSurplus_time());
		// surplus_time is read as epoch seconds of the end time and compared with the current time
		// in milliseconds.
		endTimeMillis = Long.valueOf(bean.getSurplus_time()) * 1000;
		long curMillis = new Date().getTime();

		// An end time that is now or already past shows the expired text in gray, hides the label
		// and disables the button without starting a timer.
		if (endTimeMillis <= curMillis) { //已过期
			findViewById(R.id.countdown_label).setVisibility(View.GONE);
			countdownText.setTextColor(Color.parseColor("#979797"));
			countdownText.setText("此标已过期");
			bidButton.setEnabled(false);
		} else {
			// The first tick runs at once and then every 1000 ms. The task receives its own timer.
			countdownTimer = new Timer();
			countdownTimer.schedule(new BidDetailCountdownTask(this, countdownTimer), 0, 1000);
		}
	}

	/**
	 * The field keeps the cancelled Timer, and Timer.cancel may be called more than once, so
	 * repeated calls do nothing extra.
	 */
	private void cancelCountdown() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
	}

	/**
	 * Initialized when the activity is constructed, before onCreate, so it is non-null when
	 * initViews attaches it, even though it is declared lower down.
	 */
	private AbsListView.OnScrollListener scrollListener = new BidDetailScrollListener(this);

	/*
	 * Event:begin
	 */

	//显示计算器
	private void showCalculator() {
		// Without data, the request is sent again and the dialog is not shown.
		if (bean == null) {
			requestBidDetail();
			AppUtils2.showToastOnUiThread("未获取标详情数据，暂时无法使用计算器");
		} else {
			View view = View.inflate(activity, R.layout.dialog_bid_calc, null);
			EditText investMoney = ViewFinder.findViewCached(view, R.id.input_amount_edit);
			TextView profitLabel = ViewFinder.findViewCached(view, R.id.profit_amount);
			View awardContainer = ViewFinder.findViewCached(view, R.id.calc_award_container);
			TextView awardLabel = ViewFinder.findViewCached(view, R.id.award_amount);

			// The watcher updates the profit and award labels as the amount is typed.
			investMoney.addTextChangedListener(new BidAmountWatcher(this, profitLabel, awardLabel, investMoney, awardContainer));

			new AlertDialogBuilder(this)
					.setTitle("收益计算器")
					.setView(view)
					.create()
					.show();

			KeyboardUtils.showKeyboard(investMoney);
		}
	}

	//投标按钮
	private void onBidButtonClick() {
		// Checks run in order: login first, then loaded data, then the button's enabled state. A
		// disabled button does nothing.
		if (CommonUtils.getLoginInfo() == null) {
			AppUtils2.showToastOnUiThread("请先登录");
			this.jumpTo(LoginActivity.class);
		} else if (bean == null) {
			AppUtils2.showToastOnUiThread("未获取到数据");
			requestBidDetail();

		} else if (bidButton.isEnabled()) {
			Intent intent = new Intent(activity, BidActivity.class);
			intent.putExtra("key_intent_jump_base_data", baseData);
			intent.putExtra("type", bean.getType());
			// The operation code goes under "again", so the bid screen can tell a first bid (2)
			// from a continued bid (8).
			intent.putExtra("again", bean.getOperation());

			startActivity(intent);
		}
	}


	/**
	 * Returns true only when the top layout has measured height 0 while sticky. Any other case
	 * returns false.
	 */
	@Override public boolean onGiveUpTouchEvent(MotionEvent event) {
		int topHeight = topLayout.getMeasuredHeight();
		hideTopLayout.setSticky(topLayoutSticky);

		if (topHeight == 0 && topLayoutSticky) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * Event:end
	 */

	/**
	 * 处理标投资成功后的事件
	 */
	@Subscribe
	public void onEventWhenBidSuccess(DetailEvent event) {
		// Ignored once the activity is finishing or when the event is not enabled; otherwise the
		// detail is fetched again and rebound.
		if (event != null && event.enabled && !isFinishing()) {
			requestBidDetail();
		}
	}

	@Override protected void onDestroy() {
		// Stops the timer before teardown so no further ticks run after destroy.
		cancelCountdown();
		super.onDestroy();
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
		case R.id.status_bar_left_button: //返回
			this.finish();
			break;
		case R.id.borrow_calculate_button:
			showCalculator();
			break;
		case R.id.bid_button:
			onBidButtonClick();
			break;
		}
	}

}
