/*
 * Holds the app's default SharedPreferences; the private constructor runs once, when
 * InstanceHolder.instance is first read, and JVM class initialization makes that thread-safe.
 * PlayerApp.instance must be set before then.
 */
package app.net;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.xyz.player.PlayerApp;

public class PrefsManager {
    public final SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    private PrefsManager() {
        prefs = PreferenceManager.getDefaultSharedPreferences(PlayerApp.instance);
    }

    public static class InstanceHolder {
        public static final PrefsManager instance = new PrefsManager();
    }


}
