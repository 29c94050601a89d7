// Stand-in for AdMob's MobileAds: no network; a load answers "no fill" unless a test sets fill. Callbacks are posted on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    /** Set only by tests: loads started while true fill. */
    public static boolean fill;
    public static boolean initialized;
    public static boolean appMuted;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    /** Runs an ad callback on the main looper, as the SDK does. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Answers a load: the ad when filled, else "no fill" (code 3). */
    public static <T> void answer(AdLoadCallback<T> callback, T ad) {
        boolean filled = fill;
        post(() -> {
            if (filled) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", AdError.DOMAIN));
            }
        });
    }

    /** Shows a full-screen ad once: shown, impression, then dismissed (the user closes it). */
    public static void show(FullScreenContentCallback callback, boolean alreadyShown) {
        post(() -> {
            if (callback == null) {
                return;
            }
            if (alreadyShown) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", AdError.DOMAIN));
                return;
            }
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
