/*
 * Form request that adds nothing to BaseRequest, so Volley's default body encodes getParams() as
 * URL-encoded form data.
 */
package com.ralvolin.okvolley.client;

import com.android.volley.Response;

public class FormRequest<T> extends BaseRequest<T> {

    public FormRequest(RequestConfig requestConfig, HttpParams httpParams, Response.Listener<T> callback, Response.ErrorListener errCallback, Class<T> dataType) {
        super(requestConfig, httpParams, callback, errCallback, dataType);
    }


}
