// Stand-in for ExoPlayer 2.13.2's MediaCodecRenderer: only its DecoderInitializationException is used.
package com.google.android.exoplayer2.mediacodec;

public abstract class MediaCodecRenderer {
    public static class DecoderInitializationException extends Exception {
        public final boolean secureDecoderRequired;
        /** The chosen decoder's info; null when none was chosen. */
        public final Object codecInfo;

        public DecoderInitializationException(String message, Throwable cause, boolean secureDecoderRequired, Object codecInfo) {
            super(message, cause);
            this.secureDecoderRequired = secureDecoderRequired;
            this.codecInfo = codecInfo;
        }
    }
}
