// Stand-in for AdMob's FullScreenContentCallback.
package com.google.android.gms.ads;

/**
 * Each default callback does nothing.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }
}
