/*
 * Hosts a withdrawal web page. onCreate wires the views and then calls loadData, which reads the
 * cash type from the intent, sets the title and loads the matching URL with AppState.pendingValue
 * formatted in. Back first walks the web history, then acts like Close, which posts
 * CashPageClosedEvent, finishes and hides the keyboard.
 */
package com.branomex.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.base.BaseActivity;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.event.CashPageClosedEvent;
import com.branomex.manager.EventBus;
import com.branomex.util.StringUtils;

/**
 * 提现
 */
public class CashOutActivity extends BaseActivity implements View.OnClickListener {

	private WebView webView;

	TextView statusText;
	ProgressBar progressBar;

	/**
	 * Only "cash_type_deposit" selects the enterprise title and the fengfu URL; every other value
	 * gives the personal page.
	 */
	private String cashType = "cash_type_undeposit";

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cash_out);

		initViews();
		loadData();
	}

	/**
	 * Settings are applied on every call; content access is turned off.
	 */
	@SuppressLint("SetJavaScriptEnabled") private void loadUrl(String url) {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setAllowContentAccess(false);

		webView.setWebViewClient(new CashOutWebViewClient(this));
		webView.setWebChromeClient(new CashOutWebChromeClient(this));

		webView.loadUrl(url);
	}

	private void initViews() {
		findViewById(R.id.status_bar_left_button).setOnClickListener(this);

		TextView actionButton = (TextView) findViewById(R.id.status_bar_right_button);
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setText("关闭");
		actionButton.setOnClickListener(this);

		statusText = (TextView) findViewById(R.id.status_bar_label);

		progressBar = (ProgressBar) findViewById(R.id.cash_progress_bar);

		webView = (WebView) findViewById(R.id.cash_web);
	}

	private void loadData() {

		// Read here rather than in onCreate. It runs after initViews because statusText must
		// exist.
		String str = getIntent().getStringExtra("key_intent_jump_base_data");
		// Any non-blank extra replaces the default; a missing or blank extra keeps it.
		if (!StringUtils.isBlank(str) || "cash_type_undeposit".equals(str) || "cash_type_deposit".equals(str)) {
			cashType = str;
		}

		statusText.setText("cash_type_deposit".equals(cashType) ? R.string.title_enterprise_cash : R.string.title_personal_cash);

		String url = "cash_type_deposit".equals(cashType) ? ApiUrls.fengfuCashUrl : ApiUrls.cashUrl;
		// The chosen URL template receives AppState.pendingValue as its single format argument.
		loadUrl(String.format(url, AppState.pendingValue));
	}


	/**
	 * Back goes through the page history before leaving, so the Close path runs only from the
	 * first page.
	 */
	@Override public void onBackPressed() {
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			findViewById(R.id.status_bar_right_button).performClick();
		}
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
		case R.id.status_bar_left_button: //回退
			onBackPressed();
			break;
		// The event is posted before finish. The keyboard is hidden using the window token of the
		// tapped view.
		case R.id.status_bar_right_button: //关闭
			EventBus.post(new CashPageClosedEvent(true));
			this.finish();

			InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		}
	}
}//end-of-class
