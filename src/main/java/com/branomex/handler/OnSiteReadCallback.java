/*
 * Receives the outcome of the request sent by NotifyClickHandler.markOnSiteMsgRead. All four
 * callbacks have empty bodies, so the result and any error are ignored.
 */
package com.branomex.handler;

import com.branomex.manager.http.HttpCallback;

class OnSiteReadCallback implements HttpCallback {

    final NotifyClickHandler handler;

    OnSiteReadCallback(final NotifyClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(final Exception e) {

    }

    @Override
    public void onResult(final String result) {
    }

}
