/*
 * Routes every URL the CashOutActivity page navigates to back into the same WebView, and refuses
 * pages whose certificate fails validation.
 */
package com.branomex.ui.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CashOutWebViewClient extends WebViewClient {

    final CashOutActivity activity;

    CashOutWebViewClient(CashOutActivity cashoutactivity) {
        super();
        activity = cashoutactivity;
    }

    @Override
    public void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror) {
        // Do not load pages whose certificate fails validation
        sslerrorhandler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s) {
        // Returning true after loading tells the WebView the navigation was handled here.
        webview.loadUrl(s);
        return true;
    }
}
