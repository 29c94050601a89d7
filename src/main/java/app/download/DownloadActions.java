/*
 * Builds an action-name prefix from the app's package name plus ".down".
 */
package app.download;

import com.xyz.player.PlayerApp;

public class DownloadActions {
    public final String actionPrefix;

    public DownloadActions() {
        actionPrefix = PlayerApp.instance.getPackageName() + ".down";
    }

}
