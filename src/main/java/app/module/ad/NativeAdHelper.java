package app.module.ad;

import app.ads.AdCallback;
import app.ads.AdResult;
import app.ads.AdSlot;
import app.ads.NativeAdListener;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The player's ads: a dismissed or failed full-screen ad closes it (the video then plays), and the
 * loaded native ad is kept until the screen destroys it.
 */
public class NativeAdHelper {

    public interface AdClosedListener {
        void onAdClosed();
    }

    public AdClosedListener adClosedListener;
    public NativeAd nativeAd;

    public AdCallback adCallback = new AdCallback() {
        @Override
        public void onDismissed(AdSlot adSlot) {
            closed();
        }

        @Override
        public void onError(AdResult adResult) {
            closed();
        }
    };

    // A newer ad replaces the kept one, which is destroyed.
    public NativeAdListener nativeAdListener = adResult -> {
        if (nativeAd != null && nativeAd != adResult.nativeAd) {
            nativeAd.destroy();
        }
        nativeAd = adResult.nativeAd;
    };

    public void closed() {
        if (adClosedListener != null) {
            adClosedListener.onAdClosed();
        }
    }
}
