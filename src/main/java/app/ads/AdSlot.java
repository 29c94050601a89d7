/*
 * Request passed to AdManager.loadAd: type picks the ad format, activity hosts loading and
 * showing, and callback or nativeListener receives the outcome.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

public class AdSlot {

	public int loadMode = 1;
	public String type;
	public Activity activity;
	public ViewGroup container; //容器
	public String adUnitId;
	public AdCallback callback;
	public NativeAdListener nativeListener;
}
