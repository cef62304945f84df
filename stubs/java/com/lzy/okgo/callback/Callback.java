/*
 * Stand-in for OkGo 3's Callback (com.lzy.okgo), which no package registry serves.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

public interface Callback<T> {

    void onStart(GetRequest<T> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Runs on the network thread: turns the raw reply into the body. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
