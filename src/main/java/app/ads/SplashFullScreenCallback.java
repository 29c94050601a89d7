/*
 * Tracks the app open ad shown by AppOpenLoadCallback: dismissal is passed to the slot's
 * AdCallback.onDismissed, a failure to show goes to the handler's onError, and show and impression
 * events are only logged. It reaches handler, slot and callback through the load callback it was
 * built with.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import lib.log.core.LogUtils;

public class SplashFullScreenCallback extends FullScreenContentCallback {

	public final AppOpenLoadCallback loadCallback;


	public SplashFullScreenCallback(AppOpenLoadCallback loadCallback) {
		this.loadCallback = loadCallback;
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		super.onAdDismissedFullScreenContent();
		LogUtils.log("GGAdFactory==============productSplashAd==============finish");
		// With no callback on the slot, dismissal is only logged.
		if (loadCallback.callback != null) {
			loadCallback.callback.onDismissed(loadCallback.adSlot);
		}
	}

	@Override
	public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
		super.onAdFailedToShowFullScreenContent(adError);
		LogUtils.log("GGAdFactory==============productSplashAd==============fail");

		// This path also ends in AdCallback.onError, so the caller gets onError whether the ad
		// failed to load or failed to show.
		loadCallback.handler.onError(loadCallback.adSlot, adError.getCode(), adError.getMessage());
	}

	@Override
	public void onAdShowedFullScreenContent() {
		super.onAdShowedFullScreenContent();
		LogUtils.log("GGAdFactory==============productSplashAd==============show");

	}

	@Override
	public void onAdImpression() {
		super.onAdImpression();
		LogUtils.log("GGAdFactory==============productSplashAd==============Impression");
	}
}
