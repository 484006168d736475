package com.branomex.manager.http;

/**
 * Tells the callback, on the main thread, that its request starts.
 */
class HttpStartRunnable implements Runnable {
    final HttpCallback callback;

    HttpStartRunnable(HttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onStart();
    }
}
