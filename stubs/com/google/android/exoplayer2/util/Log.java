// Stand-in for ExoPlayer 2.13.2's Log.
package com.google.android.exoplayer2.util;

public final class Log {
    public static void w(String tag, String message, Throwable throwable) {
        android.util.Log.w(tag, message, throwable);
    }
}
