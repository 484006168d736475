/*
 * Defines the hooks that HttpStartRunnable and HttpResultRunnable call. Only onFinish is abstract,
 * so a lambda can be a callback. onSuccess(String) calls onResult before onSuccess(), so an
 * implementor that overrides both sees the reply first.
 */
package com.branomex.manager.http;

/**
 * Callbacks of one request, all run on the main thread: onStart, then onSuccess(String) or
 * onError, then onFinish. The defaults lead each call to whichever form an implementor overrides:
 * onError to onFailure, onSuccess(String) to onResult(String) and onSuccess().
 */
public interface HttpCallback {

    default void onStart() {
    }

    default void onSuccess(String response) {
        onResult(response);
        onSuccess();
    }

    default void onResult(String response) {
    }

    default void onSuccess() {
    }

    default void onError(Exception e) {
        onFailure(e);
    }

    default void onFailure(Exception e) {
    }

    void onFinish();
}
