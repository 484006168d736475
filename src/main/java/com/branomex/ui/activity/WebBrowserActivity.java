/*
 * Generic in-app browser. It reads a required title and url, plus an optional post body, from the
 * launching Intent. It then configures a WebView and loads the page, posting the body when one is
 * given. Back steps through the WebView's history before closing, and every close goes through the
 * back_text click handler, which finishes the activity and hides the soft keyboard.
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

import com.branomex.base.BaseActivity;
import com.branomex.twitter.R;
import com.branomex.util.AppUtils2;
import com.branomex.util.LogUtils;
import com.branomex.util.StringUtils;

public class WebBrowserActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in initViews; it stays null when a required extra is missing and the screen
     * finishes early.
     */
    ProgressBar progressBar;
    TextView titleView;
    String title;
    private String url;
    private WebView webView;

    private void initViews() {
        this.title = this.getIntent().getStringExtra("title");
        String urlExtra = this.getIntent().getStringExtra("url");
        // The title is checked first. Either blank value shows a toast and finishes before any
        // view is bound, so webView stays null.
        if(StringUtils.isBlank(this.title)) {
            AppUtils2.showToastOnUiThread("未传入标题");
            this.finish();
            return;
        }

        if(StringUtils.isBlank(urlExtra)) {
            AppUtils2.showToastOnUiThread("未传入链接url");
            this.finish();
            return;
        }

        // url is stored only after both extras pass their checks.
        this.url = urlExtra;
        LogUtils.error(this.className, "title : " + this.title + " , url = " + this.url);
        this.findViewById(R.id.back_btn).setOnClickListener(this);
        TextView closeView = (TextView)this.findViewById(R.id.back_text);
        closeView.setVisibility(View.VISIBLE);
        closeView.setText("关闭");
        closeView.setOnClickListener(this);
        this.titleView = (TextView)this.findViewById(R.id.title);
        this.titleView.setText(this.title);
        this.progressBar = (ProgressBar)this.findViewById(R.id.web_progress);
        this.webView = (WebView)this.findViewById(R.id.webView);
        this.initWebView();
    }

    /**
     * Turns JavaScript on, bypasses the cache, allows file access, denies content access and hides
     * zoom controls. Both clients are installed before the first load so they see that page.
     */
    @SuppressLint(value={"SetJavaScriptEnabled"}) private void initWebView() {
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setAllowContentAccess(false);
        this.webView.setWebViewClient(new WebBrowserSslClient(this));
        this.webView.setWebChromeClient(new WebBrowserChromeClient(this));
        String postData = this.getIntent().getStringExtra("post");
        // Without a "post" extra the page is fetched with a GET; with one, the string is sent as
        // the POST body, encoded by getBytes in the platform default charset.
        if(postData == null) {
            this.webView.loadUrl(this.url);
        } else {
            this.webView.postUrl(this.url, postData.getBytes());
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers an early finish in initViews, before webView was looked up.
        if(this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            // Closing goes through back_text's click, so it also hides the soft keyboard.
            this.findViewById(R.id.back_text).performClick();
        }
    }

    @Override
    public void onClick(View pView) {
        switch(pView.getId()) {
            // The back arrow behaves like the system back key and steps through page history
            // first.
            case R.id.back_btn: {
                this.onBackPressed();
                return;
            }

            // This is the last case, so no break is needed after hiding the keyboard.
            case R.id.back_text: {
                this.finish();
                ((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(pView.getWindowToken(), 0);
            }
        }

    }

    @Override
    protected void onCreate(Bundle pBundle) {
        // initViews looks up ids in the layout, so setContentView must run first.
        super.onCreate(pBundle);
        this.setContentView(R.layout.activity_webbrowser);
        this.initViews();
    }
}
