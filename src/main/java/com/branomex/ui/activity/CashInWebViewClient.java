/*
 * Keeps every link followed in the CashInActivity WebView inside that same view, and cancels any
 * load whose certificate fails validation.
 */
package com.branomex.ui.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.branomex.util.LogUtils;

class CashInWebViewClient extends WebViewClient {

    final CashInActivity activity;

    CashInWebViewClient(CashInActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror) {
        // Do not load pages whose certificate fails validation
        sslerrorhandler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s) {
        // The URL is logged at error level under the activity's className tag before it is loaded.
        LogUtils.error(activity.className, (new StringBuilder()).append("shouldOverrideUrlLoading--> url = ").append(s).toString());
        // Loading the URL here and returning true keeps navigation in this WebView instead of
        // handing the link to another app.
        webview.loadUrl(s);
        return true;
    }
}
