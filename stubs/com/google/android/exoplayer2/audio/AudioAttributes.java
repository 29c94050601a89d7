// Stand-in for ExoPlayer 2.13.2's AudioAttributes.
package com.google.android.exoplayer2.audio;

public final class AudioAttributes {
    /** Usage media. */
    public static final AudioAttributes DEFAULT = new AudioAttributes(1);

    /** The usage (C.USAGE_*). */
    public final int usage;

    public AudioAttributes(int usage) {
        this.usage = usage;
    }
}
