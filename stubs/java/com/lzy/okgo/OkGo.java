/*
 * Stand-in for OkGo 3 (com.lzy.okgo), which no package registry serves: only the members this app
 * calls. Requests go out for real through okhttp3; callbacks run on the main thread.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
