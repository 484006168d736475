/*
 * Drives the browser screen's progress bar and title from the WebView's loading progress and page
 * title.
 */
package com.branomex.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebBrowserChromeClient extends WebChromeClient {
    final WebBrowserActivity activity;

    WebBrowserChromeClient(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The bar is hidden at both ends, 0 and 100. It is shown with the value only while a load
        // is in between.
        if (newProgress == 0 || 100 == newProgress) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // An empty or null page title falls back to the activity's title field.
        activity.titleView.setText(TextUtils.isEmpty(title) ? activity.title : title);
    }
}
