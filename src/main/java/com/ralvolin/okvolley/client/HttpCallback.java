/*
 * No-op listener for success, error and pre-start, so subclasses override only the callbacks they
 * need.
 */
package com.ralvolin.okvolley.client;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class HttpCallback<T> implements Response.ErrorListener, Response.Listener<T> {
    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(T result) {

    }

    /**
     * 请求开始之前调用
     */
    public void onPreStart() {
    }
}
