/*
 * Keeps process-wide OkHttp clients in static fields: one plain client, and one set up with the
 * SSL policy's socket factory and trust manager. Each is built lazily from the RequestConfig
 * passed on the first call. Later calls return the cached client and ignore their own config, so a
 * later timeout, debug flag or SSL policy has no effect. getSslClient builds its client from the
 * builder that getOkHttpSslClientBuilder caches.
 */
package com.ralvolin.okvolley.util;

import com.ralvolin.okvolley.client.RequestConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpUtil {

    public static volatile OkHttpClient mOkHttpClient;
    public static volatile OkHttpClient mOkHttpSslClient;
    public static volatile OkHttpClient.Builder mOkHttpSslClientBuilder;

    public static OkHttpClient getClient(RequestConfig config) {
        OkHttpClient client = mOkHttpClient;
        // The local copy serves only for the null check: the method returns the static field,
        // which is whatever client was stored there last.
        if (client == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // true logs full request and response bodies, false turns logging off.
            loggingInterceptor.setLevel(config.debug ? HttpLoggingInterceptor.Level.BODY
                    : HttpLoggingInterceptor.Level.NONE);
            mOkHttpClient = new OkHttpClient.Builder()
                    .readTimeout(config.mTimeout, TimeUnit.SECONDS)
                    .connectTimeout(config.mTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.mTimeout, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build();
        }
        return mOkHttpClient;
    }

    public static OkHttpClient.Builder getOkHttpSslClientBuilder(RequestConfig config) {
        OkHttpClient.Builder builder = mOkHttpSslClientBuilder;
        if (builder == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(config.debug ? HttpLoggingInterceptor.Level.BODY
                    : HttpLoggingInterceptor.Level.NONE);
            // The builder itself is cached, so any caller that changes it affects clients built
            // from it later. getSslClient builds from it only once.
            mOkHttpSslClientBuilder = new OkHttpClient.Builder()
                    .readTimeout(config.mTimeout, TimeUnit.SECONDS)
                    .connectTimeout(config.mTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.mTimeout, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .sslSocketFactory(config.mSslPolicy.getFactory(), config.mSslPolicy.getTrustManager());
        }
        return mOkHttpSslClientBuilder;
    }

    public static OkHttpClient getSslClient(RequestConfig config) {
        OkHttpClient client = mOkHttpSslClient;
        if (client == null) {
            mOkHttpSslClient = getOkHttpSslClientBuilder(config).build();
        }
        return mOkHttpSslClient;
    }

}
