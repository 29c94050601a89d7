/*
 * Receives a loaded native ad for the "player_bottom" slot, wrapped in a NativeAdResult built by
 * createResult.
 */
package app.ads;

public interface NativeAdListener {

	void onNativeAdLoaded(NativeAdResult adResult);
}
