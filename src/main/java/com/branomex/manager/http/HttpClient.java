/*
 * Delegates to HttpManager.get; the typed parameter only makes callers pass a BaseHttpCallback,
 * which parses the reply.
 */
package com.branomex.manager.http;

import com.branomex.callback.BaseHttpCallback;

/**
 * GET whose reply is parsed into the callback's bean type.
 */
public class HttpClient {

    public static <T> void get(String url, BaseHttpCallback<T> callback) {
        HttpManager.get(url, callback);
    }
}
