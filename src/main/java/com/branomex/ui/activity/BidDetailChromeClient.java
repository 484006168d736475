/*
 * Drives BidDetailActivity's content and web views from WebView load progress: ViewStateUtils gets
 * state 3 at 100 percent and state 0 below it.
 */
package com.branomex.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.branomex.util.ViewStateUtils;

class BidDetailChromeClient extends WebChromeClient {
    final BidDetailActivity activity;

    BidDetailChromeClient(BidDetailActivity bidDetailActivity) {
        this.activity = bidDetailActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Skipped while the fixed verification tab is selected, because that tab hides the web
        // view and shows its own content.
        if (!"风控审核".equals(this.activity.tabs.getTabTitleString())) {
            ViewStateUtils.setViewState(100 == newProgress ? 3 : 0, this.activity.contentView, this.activity.webView);
        }
    }
}
