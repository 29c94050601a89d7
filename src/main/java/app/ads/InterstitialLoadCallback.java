/*
 * Load callback for the "player_screen" interstitial: a loaded ad gets an
 * InterstitialFullScreenCallback and is shown straight away on the slot's activity, and a failed
 * load is logged and sent to the handler's onError, which reaches the slot's AdCallback. Its
 * handler, slot and callback fields are read later by the full-screen callback.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import lib.log.core.LogUtils;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

	public final AdLoaderHandler handler;
	public final AdSlot adSlot;
	public final AdCallback callback;

	public InterstitialLoadCallback(AdLoaderHandler handler, AdSlot adSlot, AdCallback callback) {
		this.handler = handler;
		this.adSlot = adSlot;
		this.callback = callback;
	}

	@Override
	public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
		super.onAdLoaded(interstitialAd);
		LogUtils.log("GGAdFactory============productScreenAd==onAdLoaded==============");

		interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
		// The ad is shown as soon as it loads, so adSlot.activity must still be usable when the
		// load completes.
		interstitialAd.show(adSlot.activity);
	}

	@Override
	public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
		super.onAdFailedToLoad(loadAdError);
		LogUtils.log("GGAdFactory=========productScreenAd=====onAdFailedToLoad==============" + loadAdError.getCode() + "," +
				"=======" + loadAdError.getMessage());

		// Code and message are logged above; onError does not pass them to the AdCallback.
		handler.onError(adSlot, loadAdError.getCode(), loadAdError.getMessage());
	}
}
