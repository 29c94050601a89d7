package com.xyz.player;

import android.widget.Toast;

import java.io.File;

/**
 * The app's helper: download ids, toasts, the download folder and the player's cache objects.
 */
public class AppHelper {
    /** The download folder, set by callers. */
    public static String downloadDir;

    // The player's cache, made once by PlayerActivity.
    public static c.g.b.a.i2.a0.b_2.c_2 cacheDataSourceFactory;
    public static c.g.b.a.i2.q.b_2 httpDataSourceFactory;
    public static c.g.b.a.i2.a0.q playerCache;
    public static File filesDir;
    public static c.g.b.a.w1.b_2 databaseProvider;

    /** The download id of an episode of a show. */
    public static String downloadId(String videoId, String zhuti) {
        return videoId + "_" + zhuti;
    }

    public static void toast(String text) {
        Toast.makeText(PlayerApp.instance, text, Toast.LENGTH_SHORT).show();
    }
}
