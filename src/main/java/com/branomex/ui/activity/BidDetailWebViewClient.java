/*
 * Keeps all link navigation inside BidDetailActivity's WebView by loading each requested URL in
 * the same view and returning true. Any SSL error cancels the load instead of proceeding.
 */
package com.branomex.ui.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BidDetailWebViewClient extends WebViewClient {
    final BidDetailActivity activity;

    BidDetailWebViewClient(BidDetailActivity bidDetailActivity) {
        this.activity = bidDetailActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
