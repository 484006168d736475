/*
 * Runs on the main thread with the outcome of one request: a null failure means success and calls
 * onSuccess with the reply, otherwise onError gets the exception, and onFinish follows in both
 * cases.
 */
package com.branomex.manager.http;

class HttpResultRunnable implements Runnable {
    final HttpCallback callback;
    final String result;
    final Exception failure;

    HttpResultRunnable(HttpCallback callback, String result, Exception failure) {
        this.callback = callback;
        this.result = result;
        this.failure = failure;
    }

    @Override
    public void run() {
        if (failure == null) {
            callback.onSuccess(result);
        } else {
            callback.onError(failure);
        }
        callback.onFinish();
    }
}
