// Stand-in for Fresco's ImagePipelineConfig and its Builder.
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;

public class ImagePipelineConfig {
    public final Context context;
    public final OkHttpNetworkFetcher networkFetcher;

    ImagePipelineConfig(Builder builder) {
        context = builder.context;
        // An unset fetcher stays null here, unlike Fresco, which falls back to a default network
        // fetcher.
        networkFetcher = builder.networkFetcher;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private OkHttpNetworkFetcher networkFetcher;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setNetworkFetcher(OkHttpNetworkFetcher networkFetcher) {
            this.networkFetcher = networkFetcher;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
