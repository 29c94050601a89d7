/*
 * Receives the outcome of a full-screen ad: onDismissed with the slot when the ad is dismissed,
 * onError when loading or showing fails.
 */
package app.ads;

public abstract class AdCallback {

	public abstract void onDismissed(AdSlot adSlot);

	public abstract void onError(AdResult adResult);
}
