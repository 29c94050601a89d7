/*
 * Wraps a loaded native ad with its slot; adUnitId holds the slot's type as copied by
 * AdHandler.createResult, not the unit id.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdResult {

	public AdSlot slot;
	public String adUnitId;
	public NativeAd nativeAd;
}
