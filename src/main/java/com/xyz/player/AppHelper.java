package com.xyz.player;

import android.widget.Toast;

import java.io.File;

/**
 * The app's helper: download ids, toasts, the download folder and the player's cache objects.
 */
public class AppHelper {
    /** The download folder, set by callers. */
    public static String f_4;

    // The player's cache, made once by PlayerActivity.
    public static c.g.b.a.i2.a0.b_2.c_2 a_5;
    public static c.g.b.a.i2.q.b_2 b_4;
    public static c.g.b.a.i2.a0.q c_4;
    public static File d_4;
    public static c.g.b.a.w1.b_2 e;

    /** The download id of an episode of a show. */
    public static String m(String videoId, String zhuti) {
        return videoId + "_" + zhuti;
    }

    public static void e0(String text) {
        Toast.makeText(PlayerApp.instance, text, Toast.LENGTH_SHORT).show();
    }
}
