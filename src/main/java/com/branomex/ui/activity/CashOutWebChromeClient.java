/*
 * Drives CashOutActivity's progress bar and status text from its WebView: the bar shows only while
 * a load is between 0 and 100, and non-blank page titles replace the status text.
 */
package com.branomex.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.branomex.util.StringUtils;

class CashOutWebChromeClient extends WebChromeClient {

    final CashOutActivity activity;

    CashOutWebChromeClient(CashOutActivity cashoutactivity) {
        super();
        activity = cashoutactivity;
    }

    @Override
    public void onProgressChanged(WebView webview, int i) {
        // A value of 0 or 100 hides the bar; anything in between, such as 60, shows it set to that
        // value.
        if (i == 0 || 100 == i) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(i);
            return;
        }
    }

    @Override
    public void onReceivedTitle(WebView webview, String s) {
        super.onReceivedTitle(webview, s);
        // Titles that are blank are skipped, so the earlier text stays visible.
        if (!StringUtils.isBlank(s)) {
            activity.statusText.setText(s);
        }
    }
}
