/*
 * Shared base for ad handlers: builds NativeAdResult objects for a slot and forwards failures to
 * the slot's AdCallback, dropping them when the slot or its callback is null.
 */
package app.ads;

public abstract class AdHandler {

	public NativeAdResult createResult(AdSlot adSlot) {
		NativeAdResult result = new NativeAdResult();
		result.slot = adSlot;
		result.adUnitId = adSlot.type;// 广告唯一标识(广告位置)
		return result;
	}

	public void onError(AdSlot adSlot, int code, String msg) {
		if (adSlot == null) return;
		if (adSlot.callback != null) {
			// code and msg are not passed on; the callback receives a new AdResult with no fields.
			adSlot.callback.onError(new AdResult());
		}
	}
}
