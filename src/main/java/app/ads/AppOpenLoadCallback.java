/*
 * Load callback for the app open ad of the "launch" slot: on success it shows the ad at once on
 * the slot's activity, on failure it logs and reports through the handler's onError. It keeps
 * handler, slot and callback so SplashFullScreenCallback can report dismissal and show errors
 * later.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import lib.log.core.LogUtils;

public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

	public final AdLoaderHandler handler;
	public final AdSlot adSlot;
	public final AdCallback callback;

	public AppOpenLoadCallback(AdLoaderHandler handler, AdSlot adSlot, AdCallback callback) {
		this.handler = handler;
		this.adSlot = adSlot;
		this.callback = callback;
	}

	@Override
	public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
		super.onAdLoaded(appOpenAd);
		LogUtils.log("GGAdFactory==============appOpenAd==============");

		// The full-screen callback is attached before show so that dismissal and show failures
		// from this showing are caught.
		appOpenAd.setFullScreenContentCallback(new SplashFullScreenCallback(this));
		appOpenAd.show(adSlot.activity);
	}

	@Override
	public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
		super.onAdFailedToLoad(loadAdError);
		LogUtils.log("GGAdFactory==============onAdFailedToLoad==============" + loadAdError.getCode() + ",=======" + loadAdError.getMessage());

		handler.onError(adSlot, loadAdError.getCode(), loadAdError.getMessage());
	}
}
