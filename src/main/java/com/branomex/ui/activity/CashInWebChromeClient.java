/*
 * Mirrors the CashInActivity web page's loading progress and title onto that activity's progress
 * bar and status text, writing directly to the activity's package-visible fields on every
 * callback.
 */
package com.branomex.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.branomex.util.StringUtils;

class CashInWebChromeClient extends WebChromeClient {

    final CashInActivity activity;

    CashInWebChromeClient(CashInActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webview, int i) {
        // Both 0 and 100 hide the bar, so it appears only mid-load; for example, a progress of 35
        // shows the bar filled to 35.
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
        // A blank or missing title leaves the previous status text in place.
        if (!StringUtils.isBlank(s)) {
            activity.statusText.setText(s);
        }
    }
}
