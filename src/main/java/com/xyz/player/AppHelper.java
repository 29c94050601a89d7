package com.xyz.player;

import android.widget.Toast;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * The app's helper: download ids, toasts, the download folder and the player's cache objects.
 */
public class AppHelper {
    /** The download folder, set by callers. */
    public static String downloadDir;

    // The player's cache, made once by PlayerActivity.
    public static CacheDataSource.Factory cacheDataSourceFactory;
    public static DefaultHttpDataSource.Factory httpDataSourceFactory;
    public static SimpleCache playerCache;
    public static File filesDir;
    public static ExoDatabaseProvider databaseProvider;

    /** The download id of an episode of a show. */
    public static String downloadId(String videoId, String zhuti) {
        return videoId + "_" + zhuti;
    }

    public static void toast(String text) {
        Toast.makeText(PlayerApp.instance, text, Toast.LENGTH_SHORT).show();
    }
}
