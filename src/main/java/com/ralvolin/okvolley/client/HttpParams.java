/*
 * Collects one request's query or form params, headers, a JSON body and a multipart entity, which
 * the request classes read back when they build URL, headers and body. Params and headers are
 * lists of entries, and put and putHeaders add to them unless an equal entry is already present.
 */
package com.ralvolin.okvolley.client;

import com.ralvolin.okvolley.policy.IParamPolicy;
import com.ralvolin.okvolley.toolbox.HttpParamsEntry;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.entity.mime.MultipartEntity;

public class HttpParams {
    public static final String CHARSET = "UTF-8";
    public ArrayList<HttpParamsEntry> mUrlParams = new ArrayList<HttpParamsEntry>(8);
    public ArrayList<HttpParamsEntry> mHeaders = new ArrayList<HttpParamsEntry>(4);
    public String mJsonParams;
    public MultipartEntity mMultipartEntity;

    public ArrayList<HttpParamsEntry> getEntryParams() {
        // Returns the live list, so a caller changing it changes the params.
        return mUrlParams;
    }

    /**
     * Adds the Accept-Encoding: identity entry once; putHeaders skips it when it is there.
     */
    public ArrayList<HttpParamsEntry> getHeaders() {
        putHeaders("Accept-Encoding", "identity");
        return mHeaders;
    }

    public String getJsonParams() {
        return mJsonParams;
    }

    public MultipartEntity getMultipartEntity() {
        return mMultipartEntity;
    }

    /**
     * Sorts mUrlParams in place and, with a policy, replaces it with the policy's list, so each
     * call changes this object. No params gives an empty string; one param k with value a&b gives
     * ?k=a%26b.
     */
    public String getUrlParams(IParamPolicy policy) {
        StringBuilder encodedParams = new StringBuilder();
        Collections.sort(mUrlParams);
        if (policy != null) {
            mUrlParams = policy.getParam(this);
        }

        boolean firstParam = true;

        for (HttpParamsEntry entry : mUrlParams) {

            if (firstParam) {
                encodedParams.append("?");
                firstParam = false;
            } else {
                encodedParams.append("&");
            }

            try {
                encodedParams.append(URLEncoder.encode(entry.key, CHARSET));
                encodedParams.append("=");
                encodedParams.append(URLEncoder.encode(entry.value, CHARSET));
            } catch (Exception e) {
                encodedParams.append(entry.key);
                encodedParams.append("=");
                encodedParams.append(entry.value);
            }
        }

        return encodedParams.toString();
    }

    public void put(String key, int value) {
        // The int is stored as its decimal text.
        put(key, "" + value);
    }

    public void putHeaders(String key, int value) {
        putHeaders(key, "" + value);
    }

    public void putJsonParams(String json) {
        mJsonParams = json;
    }

    public void putMultipartEntity(MultipartEntity multipartEntity) {
        mMultipartEntity = multipartEntity;
    }

    public void put(String key, String value) {
        HttpParamsEntry entry = new HttpParamsEntry(key, value);
        // Equality is decided by HttpParamsEntry.equals, so an entry judged equal is not added
        // twice.
        if (!mUrlParams.contains(entry))
            mUrlParams.add(entry);
    }

    public void putHeaders(String key, String value) {
        HttpParamsEntry entry = new HttpParamsEntry(key, value);
        if (!mHeaders.contains(entry))
            mHeaders.add(new HttpParamsEntry(key, value));
    }
}
