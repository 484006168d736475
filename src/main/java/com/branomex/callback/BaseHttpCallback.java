/*
 * Sits between HttpResultRunnable and a typed handler: onSuccess(String) reads T from the
 * subclass's declared superclass, parses with JsonUtils.parseType and calls the typed onSuccess.
 */
package com.branomex.callback;

import com.branomex.manager.JsonUtils;
import com.branomex.manager.http.HttpCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the reply into T, the type argument a subclass gives, and passes it to onSuccess(T). A
 * reply that does not parse goes to onError.
 */
public abstract class BaseHttpCallback<T> implements HttpCallback {

    public abstract void onSuccess(T data);

    @Override
    public void onSuccess(String response) {
        // Works only when getClass() directly extends BaseHttpCallback with a concrete type
        // argument, e.g. new BaseHttpCallback<CommonBean>() {...}; otherwise the cast or the type
        // lookup fails.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T data = JsonUtils.parseType(response, type);
        // A null parse goes to onError, and HttpResultRunnable still calls onFinish afterwards.
        if (data == null) {
            onError(new IllegalArgumentException("unparsable reply: " + response));
        } else {
            onSuccess(data);
        }
    }
}
