/*
 * Discards every HTTP event. The mark-read and delete requests use it because their local change
 * is already made before the request goes out.
 */
package com.branomex.adapter;

import com.branomex.manager.http.HttpCallback;

class EmptyHttpCallback implements HttpCallback {
    final OnsiteMsgAdapter adapter;

    EmptyHttpCallback(OnsiteMsgAdapter onsitemsgadapter) {
        this.adapter = onsitemsgadapter;
    }

    public void onStart() {
    }

    public void onError(Exception exception) {
    }

    public void onSuccess(String s) {
    }

    public void onFinish() {
    }
}
