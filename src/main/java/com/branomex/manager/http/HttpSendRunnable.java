/*
 * Does the blocking work of one request on a pool thread: it calls HttpManager.send and posts one
 * HttpResultRunnable carrying either the reply or the exception.
 */
package com.branomex.manager.http;

import java.io.File;
import java.util.Map;

class HttpSendRunnable implements Runnable {
    final String url;
    final Object body;
    final Map<String, File> files;
    final HttpCallback callback;

    HttpSendRunnable(String url, Object body, Map<String, File> files, HttpCallback callback) {
        this.url = url;
        this.body = body;
        this.files = files;
        this.callback = callback;
    }

    @Override
    public void run() {
        String response = null;
        Exception error = null;
        try {
            response = HttpManager.send(url, body, files);
        } catch (Exception e) {
            error = e;
        }
        HttpManager.deliver(new HttpResultRunnable(callback, response, error));
    }
}
