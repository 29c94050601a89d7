// Stand-in for AdMob's InterstitialAd: loads through MobileAds (no fill unless a test fills); show() reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

/**
 * load ignores context and request; show ignores the activity and reports a failure on any call
 * after the first.
 */
public class InterstitialAd {
    public final String adUnitId;
    public FullScreenContentCallback fullScreenContentCallback;
    public boolean shown;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        MobileAds.answer(callback, new InterstitialAd(adUnitId));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        MobileAds.show(fullScreenContentCallback, shown);
        shown = true;
    }
}
