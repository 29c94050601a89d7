// Stand-in for ExoPlayer 2.13.2's Util.
package com.google.android.exoplayer2.util;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final String DEVICE_DEBUG_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + SDK_INT;

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The AudioManager stream of an audio usage. */
    public static int getStreamTypeForAudioUsage(int usage) {
        switch (usage) {
            case 2: return 0;                   // voice communication: STREAM_VOICE_CALL
            case 3: return 8;                   // signalling: STREAM_DTMF
            case 4: return 4;                   // alarm: STREAM_ALARM
            case 6: return 2;                   // ringtone: STREAM_RING
            case 5: case 7: case 8: case 9: case 10: return 5; // notifications: STREAM_NOTIFICATION
            case 13: return 1;                  // sonification: STREAM_SYSTEM
            default: return 3;                  // STREAM_MUSIC
        }
    }
}
