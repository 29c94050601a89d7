// Stand-in for AdMob's NativeAd: a loaded native ad until destroyed.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
