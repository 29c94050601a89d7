// Stand-in for Fresco's OkHttpNetworkFetcher: keeps its client.
package com.facebook.imagepipeline.backends.okhttp3;

import okhttp3.OkHttpClient;

public class OkHttpNetworkFetcher {
    public final OkHttpClient client;

    public OkHttpNetworkFetcher(OkHttpClient client) {
        this.client = client;
    }
}
