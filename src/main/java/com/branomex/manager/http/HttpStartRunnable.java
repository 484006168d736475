/*
 * Posted to the main thread by execute, so onStart runs there ahead of the request's result.
 */
package com.branomex.manager.http;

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
