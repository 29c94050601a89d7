// Stand-in for ExoPlayer 2.13.2's Util (build name c.g.b.a.j2.g0).
package c.g.b.a.j2;

import android.os.Build;

public final class g0 {
    /** Util.SDK_INT. */
    public static final int a_5 = Build.VERSION.SDK_INT;
    /** Util.DEVICE_DEBUG_INFO. */
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a_5;

    /** Util.areEqual. */
    public static boolean b(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Util.getStreamTypeForAudioUsage: the AudioManager stream of an audio usage. */
    public static int O(int usage) {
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
