/*
 * Holds per-request settings for an HTTP client as public mutable fields. Each setter assigns one
 * field and returns the same instance, so calls can be chained. clone builds a fresh instance and
 * copies every field across, so a shared template can be copied and then adjusted for one request
 * without changing the template. The policy objects, the retry policy and the tag are shared by
 * reference rather than duplicated.
 */
package com.ralvolin.okvolley.client;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.ralvolin.okvolley.policy.DefaultHeadPolicy;
import com.ralvolin.okvolley.policy.DefaultMultiPartPolicy;
import com.ralvolin.okvolley.policy.DefaultParamPolicy;
import com.ralvolin.okvolley.policy.DefaultSslPolicy;
import com.ralvolin.okvolley.policy.IHeaderPolicy;
import com.ralvolin.okvolley.policy.IMultiPartPolicy;
import com.ralvolin.okvolley.policy.IParamPolicy;
import com.ralvolin.okvolley.policy.ISslPolicy;

public class RequestConfig implements Cloneable {

    /**
     * Timeout in seconds as OkHttpUtil reads it: the same value is applied to the read, connect
     * and write timeouts of the client it builds.
     */
    public int        mTimeout       = 15;
    public int        mDelayTime     = 0;
    public int        mCacheTime     = 5;
    public boolean    mUseServerControl = false;
    public boolean    mGzipEnabled   = true;
    public int        mMethod        = Request.Method.GET;
    /**
     * Boxed Boolean rather than boolean, so setShouldCache can store null here as well as true or
     * false.
     */
    public Boolean    mShouldCache   = true;
    public String     mUrl;
    public String     mEncoding      = "UTF-8";
    public Object     mTag;
    public IHeaderPolicy mHeaderPolicy = new DefaultHeadPolicy();
    public IParamPolicy mParamPolicy = new DefaultParamPolicy();
    public ISslPolicy mSslPolicy = new DefaultSslPolicy();
    public IMultiPartPolicy mMultiPartPolicy = new DefaultMultiPartPolicy();
    /**
     * Field initializers run in order, so this is built with the initial mTimeout of 15. A later
     * setTimeout does not rebuild it, so it keeps 15 unless setRetryPolicy replaces it.
     */
    public RetryPolicy mRetryPolicy = new DefaultRetryPolicy(mTimeout, 1, 1f);
    /**
     * OkHttpUtil uses this to choose BODY or NONE logging, but only when it first builds a shared
     * client.
     */
    public boolean debug = true;
    public RequestConfig setCacheTime(int mCacheTime) {
        this.mCacheTime = mCacheTime;
        return this;
    }

    public RequestConfig setDebug(boolean isDebug) {
        this.debug = isDebug;
        return this;
    }

    public RequestConfig setDelayTime(int mDelayTime) {
        this.mDelayTime = mDelayTime;
        return this;
    }

    public RequestConfig setEncoding(String mEncoding) {
        this.mEncoding = mEncoding;
        return this;
    }

    public RequestConfig setGzipEnabled(boolean mGzipEnabled) {
        this.mGzipEnabled = mGzipEnabled;
        return this;
    }

    public RequestConfig setHeaderPolicy(IHeaderPolicy mHeaderPolicy) {
        this.mHeaderPolicy = mHeaderPolicy;
        return this;
    }

    public RequestConfig setMethod(int mMethod) {
        this.mMethod = mMethod;
        return this;
    }

    public RequestConfig setMultiPartPolicy(IMultiPartPolicy mMultiPartPolicy) {
        this.mMultiPartPolicy = mMultiPartPolicy;
        return this;
    }

    public RequestConfig setParamPolicy(IParamPolicy mParamPolicy) {
        this.mParamPolicy = mParamPolicy;
        return this;
    }

    public RequestConfig setRetryPolicy(RetryPolicy mRetryPolicy) {
        this.mRetryPolicy = mRetryPolicy;
        return this;
    }

    public RequestConfig setShouldCache(Boolean mShouldCache) {
        this.mShouldCache = mShouldCache;
        return this;
    }

    public RequestConfig setSslPolicy(ISslPolicy mSslPolicy) {
        this.mSslPolicy = mSslPolicy;
        return this;
    }

    public RequestConfig setTag(Object mTag) {
        this.mTag = mTag;
        return this;
    }

    /**
     * Changes only this field: neither mRetryPolicy nor any client that OkHttpUtil has already
     * cached picks up the new value.
     */
    public RequestConfig setTimeout(int mTimeout) {
        this.mTimeout = mTimeout;
        return this;
    }

    public RequestConfig setUrl(String mUrl) {
        this.mUrl = mUrl;
        return this;
    }

    public RequestConfig setUseServerControl(boolean mUseServerControl) {
        this.mUseServerControl = mUseServerControl;
        return this;
    }

    /**
     * Does not call super.clone. new RequestConfig() first creates fresh default policies, and the
     * assignments below replace them with this instance's references, so both configs end up
     * sharing the same policy, retry-policy and tag objects.
     */
    public RequestConfig clone() {
        RequestConfig config = new RequestConfig();
        config.mTimeout = mTimeout;
        config.mDelayTime = mDelayTime;
        config.mCacheTime = mCacheTime;
        config.mUseServerControl = mUseServerControl;
        config.mGzipEnabled = mGzipEnabled;
        config.mMethod = mMethod;
        config.mShouldCache = mShouldCache;
        config.mUrl = mUrl;
        config.mEncoding = mEncoding;
        config.mTag = mTag;
        config.mHeaderPolicy = mHeaderPolicy;
        config.mParamPolicy = mParamPolicy;
        config.mSslPolicy = mSslPolicy;
        config.mMultiPartPolicy = mMultiPartPolicy;
        config.mRetryPolicy = mRetryPolicy;
        config.debug = debug;

        return config;
    }

}
