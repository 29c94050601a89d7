/*
 * Holds one process-wide Volley queue and a default request config, and builds typed requests
 * against them. init must run first: it creates the queue over an OkHttpStack and stores the
 * config that each Builder clones when it is created. A Builder collects URL, method, params and
 * policies into its own config copy. build then picks the request class from the content type and
 * wires in either the caller's callback or a blocking future as listener. send or block adds the
 * result to the shared queue.
 */
package com.ralvolin.okvolley;

import android.content.Context;
import android.text.TextUtils;

import lib.log.core.LogUtils;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.RequestFuture;
import com.ralvolin.okvolley.client.BaseRequest;
import com.ralvolin.okvolley.client.FormRequest;
import com.ralvolin.okvolley.client.HttpCallback;
import com.ralvolin.okvolley.client.HttpParams;
import com.ralvolin.okvolley.client.JsonRequest;
import com.ralvolin.okvolley.client.MultiPartRequest;
import com.ralvolin.okvolley.client.RequestConfig;
import com.ralvolin.okvolley.policy.IHeaderPolicy;
import com.ralvolin.okvolley.policy.IMultiPartPolicy;
import com.ralvolin.okvolley.policy.IParamPolicy;
import com.ralvolin.okvolley.policy.ISslPolicy;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class OkVolley {
    public static final String DEFAULT_CACHE_DIR = "OkVolley";
    /**
     * Shared by every caller. It stays null until init runs, and getRequestQueue throws while it
     * is.
     */
    public static RequestQueue mRequestQueue;
    /**
     * Template for every Builder and the source of block's wait time. A Builder created before
     * init fails with a NullPointerException.
     */
    public static RequestConfig mRequestConfig;

    public static void cancel(Object tag) {
        // Cancels every queued or running request whose tag is the given object, as set through
        // Builder.setTag.
        getRequestQueue().cancelAll(tag);
    }

    public static RequestQueue getRequestQueue() {
        if (mRequestQueue != null) {
            return mRequestQueue;
        } else {
            throw new IllegalStateException("RequestQueue not initialized");
        }
    }

    public static void init(Context context, RequestConfig config) {
        // The queue is made before the config is stored, so a failure building it leaves the old
        // config in place.
        OkHttpStack stack = new OkHttpStack(config);
        mRequestQueue = newRequestQueue(context, stack);
        mRequestConfig = config;
    }


    public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
        // Responses are cached in an OkVolley folder inside the app's cache directory.
        File cacheDir = new File(context.getCacheDir(), DEFAULT_CACHE_DIR);
        if (null == stack) {
            stack = new HurlStack();
        }
        BasicNetwork network = new BasicNetwork(stack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        // Started here, so requests added later run at once without a separate start call.
        queue.start();
        return queue;

    }

    public static RequestQueue newRequestQueue(Context context) {
        return newRequestQueue(context, null);
    }

    /**
     * After the first build, request stays set, so a second send or block reuses that request and
     * ignores settings changed in between.
     */
    public static class Builder<T> {
        /**
         * Cloned at construction, so this line needs init to have run; the setters below change
         * this clone.
         */
        public RequestConfig httpConfig = mRequestConfig.clone();
        public BaseRequest<T> request;
        public HttpParams params;
        public Class<T> dataType;
        public HttpCallback<T> callback;
        public int contentType;

        public static <T> Builder<T> buildWithDataType(Class<T> dataType) {
            return new Builder<T>().dataType(dataType);
        }

        private Builder<T> dataType(Class<T> dataType) {
            this.dataType = dataType;
            return this;
        }

        /**
         * A request supplied through setRequest skips all construction here, but with a future its
         * results go to the future, as a built request's do. onPreStart still runs.
         */
        private Builder<T> build(RequestFuture<T> future) {
            if (request == null) {
                if (params == null) {
                    params = new HttpParams();
                }
                // Caching is decided here only when no setter chose it: GET is cached, and every
                // other method is not.
                if (httpConfig.mShouldCache == null) {
                    if (httpConfig.mMethod == com.android.volley.Request.Method.GET) {
                        httpConfig.mShouldCache = Boolean.TRUE;
                    } else {
                        httpConfig.mShouldCache = Boolean.FALSE;
                    }
                }
                // Without a data type, the body is delivered as the decoded String with no Gson
                // parsing.
                Class<T> dataType = this.dataType != null ? this.dataType : (Class<T>) String.class;
                // A do-nothing callback stands in when none was set. onPreStart below is called on
                // the field, which stays null in that case.
                HttpCallback<T> callback = this.callback != null ? this.callback : new HttpCallback<T>();

                Response.Listener<T> listener = callback;
                Response.ErrorListener errorListener = callback;
                // A future replaces the callback as both listeners. With block, a set callback
                // gets onPreStart but never onResponse or onErrorResponse.
                if (future != null) {
                    listener = future;
                    errorListener = future;
                }

                // Any value other than JSON or FORM, not only MULTIPART, builds a
                // MultiPartRequest, which needs a multipart policy in the config.
                if (contentType == ContentType.JSON) {
                    request = new JsonRequest<T>(httpConfig, params, listener, errorListener, dataType);
                } else if (contentType == ContentType.FORM) {
                    request = new FormRequest<T>(httpConfig, params, listener, errorListener, dataType);
                } else {
                    request = new MultiPartRequest<T>(httpConfig, params, listener, errorListener, dataType);
                }

                request.setTag(httpConfig.mTag);

                // Checked after the request object exists, so an empty URL is caught only here and
                // the request never reaches the queue.
                if (TextUtils.isEmpty(httpConfig.mUrl)) {
                    throw new RuntimeException("Request url is empty");
                }
            } else if (future != null) {
                request.mCallback = future;
                request.mErrorCallback = future;
            }

            if (callback != null) {
                callback.onPreStart();
            }
            return this;
        }

        /**
         * Returns null, and logs the exception, when the wait fails for any reason, such as a
         * timeout, an interrupt or a request error. The wait uses the global config's timeout in
         * seconds, not the timeout set on this Builder. Calling it on the thread that delivers
         * Volley responses, the main thread by default, keeps the future from completing until
         * that timeout.
         */
        public T block() {
            RequestFuture<T> future = RequestFuture.newFuture();
            build(future);
            getRequestQueue().add(request);
            T response = null;
            try {
                response = future.get(mRequestConfig.mTimeout, TimeUnit.SECONDS);
            } catch (Exception e) {
                LogUtils.error("Get block result error : " + e);
            }
            return response;
        }

        /**
         * Returns at once; results reach the callback on Volley's delivery thread.
         */
        public void send() {
            build(null);
            getRequestQueue().add(request);
        }

        public Builder<T> callback(HttpCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Replaces the whole cloned config, so setters called earlier on this Builder are lost;
         * call it first. Later setters change the given object itself.
         */
        public Builder<T> config(RequestConfig requestConfig) {
            this.httpConfig = requestConfig;
            return this;
        }

        public Builder<T> contentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder<T> cacheTime(int time) {
            httpConfig.mCacheTime = time;
            return this;
        }

        public Builder<T> delayTime(int time) {
            httpConfig.mDelayTime = time;
            return this;
        }

        public Builder<T> encoding(String encoding) {
            httpConfig.mEncoding = encoding;
            return this;
        }

        public Builder<T> headerPolicy(IHeaderPolicy policy) {
            httpConfig.mHeaderPolicy = policy;
            return this;
        }


        /**
         * Choosing POST also turns caching off, overwriting an earlier shouldCache(true); a later
         * shouldCache call still wins.
         */
        public Builder<T> method(int method) {
            httpConfig.mMethod = method;
            if (method == com.android.volley.Request.Method.POST) {
                httpConfig.mShouldCache = Boolean.FALSE;
            }
            return this;
        }


        public Builder<T> multiPartPolicy(IMultiPartPolicy policy) {
            httpConfig.mMultiPartPolicy = policy;
            return this;
        }

        public Builder<T> paramPolicy(IParamPolicy policy) {
            httpConfig.mParamPolicy = policy;
            return this;
        }

        public Builder<T> params(HttpParams params) {
            this.params = params;
            return this;
        }

        public Builder<T> retryPolicy(RetryPolicy policy) {
            httpConfig.mRetryPolicy = policy;
            return this;

        }

        /**
         * A request set here is sent as is. Params, content type and the config setters are not
         * applied to it.
         */
        public Builder<T> setRequest(BaseRequest<T> request) {
            this.request = request;
            return this;
        }

        public Builder<T> setTag(Object tag) {
            httpConfig.mTag = tag;
            return this;
        }

        /**
         * Boxed into a Boolean, so build's GET-based default no longer applies.
         */
        public Builder<T> shouldCache(boolean should) {
            httpConfig.mShouldCache = should;
            return this;
        }

        public Builder<T> sslPolicy(ISslPolicy policy) {
            httpConfig.mSslPolicy = policy;
            return this;
        }

        /**
         * Stored in this Builder's config only; block ignores it and waits on the global config's
         * timeout.
         */
        public Builder<T> timeout(int timeout) {
            httpConfig.mTimeout = timeout;
            return this;
        }

        public Builder<T> url(String url) {
            httpConfig.mUrl = url;
            return this;
        }

        public Builder<T> useGzip(boolean use) {
            httpConfig.mGzipEnabled = use;
            return this;
        }

        public Builder<T> useServerControl(boolean use) {
            httpConfig.mUseServerControl = use;
            return this;
        }


    }

    /**
     * Values for Builder.contentType. build checks only JSON and FORM, and an unset builder is
     * FORM.
     */
    public interface ContentType {
        int FORM = 0;
        int JSON = 1;
        int MULTIPART = 2;
    }


}
