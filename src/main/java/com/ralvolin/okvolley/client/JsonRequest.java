/*
 * Request that sends the HttpParams JSON string as a UTF-8 body with a JSON content type, for both
 * the current and the older post-body calls.
 */
package com.ralvolin.okvolley.client;

import android.util.Log;

import lib.log.core.LogPrinter;
import lib.log.core.LogUtils;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

public class JsonRequest<T> extends BaseRequest<T> {
    /**
     * Charset for request.
     */
    public static final String PROTOCOL_CHARSET = "utf-8";
    /**
     * Content type for request.
     */
    public static final String PROTOCOL_CONTENT_TYPE = String.format("application/json; charset=%s", PROTOCOL_CHARSET);
    public final String mRequestBody;


    public JsonRequest(RequestConfig requestConfig, HttpParams httpParams, Response.Listener<T> callback, Response.ErrorListener errCallback, Class<T> dataType) {
        super(requestConfig, httpParams, callback, errCallback, dataType);
        // Read once here, so putJsonParams after construction does not change the body.
        mRequestBody = httpParams.getJsonParams();
    }

    @Override
    public byte[] getBody() {
        try {
            // With no JSON set, this returns null and the request carries no body.
            return mRequestBody == null ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            Object[] args = {mRequestBody, PROTOCOL_CHARSET};
            LogPrinter printer = LogUtils.printer;
            // Holds the shared printer's lock while logging, so no other thread uses it at the
            // same time.
            synchronized (printer) {
                printer.log(Log.ERROR, "Unsupported Encoding while trying to get the bytes of %s using %s", false, args);
            }
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    /**
     * The older Volley post-body calls forward to the current ones, so both give the same bytes
     * and type.
     */
    @Override
    public byte[] getPostBody() {
        return getBody();
    }

    @Override
    public String getPostBodyContentType() {
        return getBodyContentType();
    }

}
