/*
 * Lazily created entry point that routes each AdSlot to the shared AdLoaderHandler, creating that
 * handler on first use.
 */
package app.ads;

public class AdManager {

	public static AdManager instance;

	public static AdManager getInstance() {
		if (instance == null) {
			instance = new AdManager();
		}
		return instance;
	}

	public void loadAd(AdSlot adSlot) {
		if (AdLoaderHandler.instance == null) {
			AdLoaderHandler.instance = new AdLoaderHandler();
		}
		if (AdLoaderHandler.instance != null) {
			try {
				AdLoaderHandler.instance.loadAd(adSlot);
			} catch (Exception e) {
				// Exceptions thrown while starting a load are printed and swallowed, so the caller
				// learns of no failure through this path.
				e.printStackTrace();
			}
		}
	}
}
