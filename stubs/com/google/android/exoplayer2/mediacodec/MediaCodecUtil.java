// Stand-in for ExoPlayer 2.13.2's MediaCodecUtil: only its DecoderQueryException is used.
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecUtil {
    public static class DecoderQueryException extends Exception {
        public DecoderQueryException(Throwable cause) {
            super("Failed to query underlying media codecs", cause);
        }
    }
}
