/*
 * Loads and shows Google Mobile Ads according to AdSlot.type: an app open ad for "launch", a
 * native ad for "player_bottom" and an interstitial for "player_screen"; any other type loads
 * nothing. Full-screen ads are shown by their load callbacks as soon as they arrive and report to
 * adSlot.callback, while native ads go to adSlot.nativeListener.
 */
package app.ads;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoaderHandler extends AdHandler {

	public static AdLoaderHandler instance;

	public void loadAd(AdSlot adSlot) {
		String type = adSlot.type;

		if ("launch".equals(type)) {
			try {
				// Each branch assigns the unit id itself, replacing any value the caller put on
				// the slot.
				adSlot.adUnitId = "YOUR_LAUNCH_AD_UNIT_ID";

				AppOpenAd.AppOpenAdLoadCallback callback = new AppOpenLoadCallback(this, adSlot, adSlot.callback);
				AdRequest adRequest = new AdRequest.Builder().build();
				AppOpenAd.load(adSlot.activity, adSlot.adUnitId, adRequest, 1, callback);
			} catch (Exception e) {
				// Only this branch catches exceptions here; they go through onError, so
				// adSlot.callback.onError still fires.
				e.printStackTrace();
				onError(adSlot, 0, "splash error");
			}
		} else if ("player_bottom".equals(type)) {
			adSlot.adUnitId = "YOUR_PLAYER_BOTTOM_AD_UNIT_ID";

			AdLoader.Builder builder = new AdLoader.Builder(adSlot.activity, adSlot.adUnitId);
			// Only a successful native load is handled; no AdListener is attached, so a failed
			// native load reaches neither the listener nor the callback.
			builder.forNativeAd(nativeAd -> {
				if (nativeAd == null) return;
				// Without a nativeListener the loaded ad is dropped.
				if (adSlot.nativeListener != null) {
					NativeAdResult result = createResult(adSlot);
					result.nativeAd = nativeAd;
					adSlot.nativeListener.onNativeAdLoaded(result);
				}
			});

			VideoOptions videoOptions = new VideoOptions.Builder()
					.setStartMuted(false)// 声音（开启）
					.build();
			NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
					.setVideoOptions(videoOptions)
					.build();
			builder.withNativeAdOptions(nativeAdOptions);

			AdLoader adLoader = builder.build();
			adLoader.loadAd(new AdRequest.Builder().build());

		} else if ("player_screen".equals(type)) {
			adSlot.adUnitId = "YOUR_PLAYER_SCREEN_AD_UNIT_ID";
			// The callback carries this handler and the slot so later show and failure events can
			// be reported.
			InterstitialLoadCallback callback = new InterstitialLoadCallback(this, adSlot, adSlot.callback);
			AdRequest adRequest = new AdRequest.Builder().build();
			InterstitialAd.load(adSlot.activity, adSlot.adUnitId, adRequest, callback);
		}
	}
}
