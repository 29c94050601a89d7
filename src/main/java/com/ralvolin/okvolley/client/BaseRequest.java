/*
 * Volley request base that builds its URL, headers and form params from an HttpParams plus the
 * policies in a RequestConfig. It parses the response body into a String or, through Gson, into
 * the requested class. The URL and params are computed on first use and cached, while headers are
 * rebuilt on each call. Gzip bodies are decompressed only when the config enables gzip and the
 * server marks the response as gzip.
 */
package com.ralvolin.okvolley.client;

import lib.log.core.LogUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvolin.okvolley.policy.IHeaderPolicy;
import com.ralvolin.okvolley.toolbox.HttpParamsEntry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class BaseRequest<T> extends Request<T> {
    public static final String HEADER_ENCODING = "Content-Encoding";
    public static final String HEADER_ACCEPT_ENCODING = "Accept-Encoding";
    public static final String ENCODING_GZIP = "gzip";

    /**
     * Not final, because OkVolley's Builder swaps in a RequestFuture here for blocking calls.
     */
    public Response.Listener<T> mCallback;
    public final com.google.gson.Gson mGson;
    public Class<T> mDataType;
    public RequestConfig mRequestConfig;
    public HttpParams mHttpParams;
    public Response.ErrorListener mErrorCallback;
    /**
     * mUrl and mParams are cached on first use, so changes to the HttpParams after that are not
     * seen.
     */
    public String mUrl;
    public Map<String, String> mParams;

    public BaseRequest(RequestConfig requestConfig, HttpParams httpParams, Response.Listener<T> callback, Response.ErrorListener errCallback, Class<T> dataType) {
        super(requestConfig.mMethod, requestConfig.mUrl, errCallback);
        setRetryPolicy(requestConfig.mRetryPolicy);

        this.mRequestConfig = requestConfig;
        this.mCallback = callback;
        this.mHttpParams = httpParams;
        this.mGson = new Gson();
        this.mDataType = dataType;
        this.mErrorCallback = errCallback;

        // Unboxes the config's Boolean, so mShouldCache must be set before this runs; OkVolley's
        // Builder does that for requests it builds.
        setShouldCache(requestConfig.mShouldCache);
    }

    private void addHeader(Map<String, String> out, ArrayList<HttpParamsEntry> params) {
        if (params != null) {
            // Null entries are skipped, and a later entry with the same key replaces an earlier
            // one.
            for (HttpParamsEntry entry : params) {
                if (entry != null)
                    out.put(entry.key, entry.value);
            }
        }
    }

    private boolean isGzipped(com.android.volley.NetworkResponse response) {
        // The value check ignores case, so GZIP counts too. A null or empty header map means not
        // gzipped.
        if (response.headers != null && !response.headers.isEmpty()
                && response.headers.containsKey(HEADER_ENCODING)
                && response.headers.get(HEADER_ENCODING).equalsIgnoreCase(ENCODING_GZIP)) {
            return true;
        }
        return false;
    }


    @Override
    public void deliverResponse(T response) {
        mCallback.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        // The error listener may be null, and then errors are dropped.
        if (mErrorCallback != null) mErrorCallback.onErrorResponse(error);
    }

    /**
     * Headers are applied in order: the policy's base headers, then the per-request headers, then
     * the gzip accept. Later entries win on duplicate keys; the per-request list always carries
     * Accept-Encoding: identity, which the gzip accept replaces when gzip is on.
     */
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> map = new HashMap<String, String>();
        IHeaderPolicy policy = mRequestConfig.mHeaderPolicy;
        if (policy != null) {
            addHeader(map, policy.getBaseHeader());
        }
        if (mHttpParams.getHeaders() != null) {
            addHeader(map, mHttpParams.getHeaders());
        }
        if (mRequestConfig.mGzipEnabled) {
            map.put(HEADER_ACCEPT_ENCODING, ENCODING_GZIP);
        }
        return map;
    }

    @Override
    public Map<String, String> getParams() {
        if (mParams == null) {
            mParams = new HashMap<String, String>();
            // The param policy must be set, since it is called without a null check. The form
            // params are taken from its list, not straight from the HttpParams.
            ArrayList<HttpParamsEntry> params = mRequestConfig.mParamPolicy.getParam(mHttpParams);
            for (HttpParamsEntry entry : params) {
                mParams.put(entry.key, entry.value);
            }
        }

        return mParams;
    }

    @Override
    public String getUrl() {
        if (mUrl == null) {
            // Base URL plus the query string, which starts with a question mark when there are
            // params: a param q with value a b turns /s into /s?q=a+b.
            mUrl = mRequestConfig.mUrl + mHttpParams.getUrlParams(mRequestConfig.mParamPolicy);
        }
        return mUrl;
    }

    @Override
    public Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        try {
            String json = null;
            String encoding = mRequestConfig.mEncoding;
            // If decompression throws an IOException, the raw bytes are decoded instead.
            if (mRequestConfig.mGzipEnabled && isGzipped(response)) {
                try {
                    byte decompressed[] = decompressResponse(response.data);
                    json = new String(decompressed, encoding);
                } catch (IOException e) {
                }
            }
            if (json == null) {
                json = new String(response.data, encoding);
            }
            LogUtils.print(json);
            // A String data type gets the text as is; any other class goes through Gson.
            Object obj = mDataType == String.class ? json : mGson.fromJson(json, mDataType);
            return Response.success((T) obj, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            LogUtils.error("error return cause:" + e.getMessage());
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Reads in 8 KB chunks until the stream ends. The GZIPInputStream constructor already throws
     * IOException when the data has no gzip header.
     */
    public byte[] decompressResponse(byte data[]) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        GZIPInputStream gzipInputStream = new GZIPInputStream(bis);
        byte[] bt = new byte[1024 * 8];
        int count;
        java.io.ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            while ((count = gzipInputStream.read(bt, 0, bt.length)) != -1) {
                bos.write(bt, 0, count);
            }
            return bos.toByteArray();
        } finally {
            if (bos != null) bos.close();
            gzipInputStream.close();
        }
    }

}
