// Stand-in for AdMob's AdLoader: a filled load hands a NativeAd to the forNativeAd listener on the main looper; no fill is silent (no AdListener is set).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Builder collects the unit id, listener and options; loadAd ignores the request and reads
 * MobileAds.fill at call time.
 */
public class AdLoader {
    public final String adUnitId;
    public final NativeAd.OnNativeAdLoadedListener nativeListener;
    public final NativeAdOptions options;

    AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        options = builder.options;
    }

    public void loadAd(AdRequest adRequest) {
        if (MobileAds.fill && nativeListener != null) {
            NativeAd ad = new NativeAd();
            MobileAds.post(() -> nativeListener.onNativeAdLoaded(ad));
        }
    }

    public static class Builder {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        NativeAdOptions options;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
