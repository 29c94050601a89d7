/*
 * Follows a shown interstitial through the load callback that created it: dismissal reaches the
 * slot's AdCallback.onDismissed, and a failure to show goes to the handler's onError.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialFullScreenCallback extends FullScreenContentCallback {

	public final InterstitialLoadCallback interstitialCallback;

	public InterstitialFullScreenCallback(InterstitialLoadCallback interstitialCallback) {
		this.interstitialCallback = interstitialCallback;
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		super.onAdDismissedFullScreenContent();
		// A slot without a callback is dismissed silently.
		if (interstitialCallback.callback != null) {
			interstitialCallback.callback.onDismissed(interstitialCallback.adSlot);
		}
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {
		super.onAdFailedToShowFullScreenContent(adError);
		interstitialCallback.handler.onError(interstitialCallback.adSlot, adError.getCode(), adError.getMessage());
	}
}
