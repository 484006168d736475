/*
 * WebView client that cancels loads with certificate errors and keeps link navigation inside the
 * same WebView.
 */
package com.branomex.ui.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebBrowserSslClient extends WebViewClient {
    final WebBrowserActivity activity;

    WebBrowserSslClient(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // refuse pages whose certificate cannot be verified
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the URL here keeps the click in this WebView instead of
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }
}
