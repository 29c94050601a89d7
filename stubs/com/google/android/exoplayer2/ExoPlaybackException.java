// Stand-in for ExoPlayer 2.13.2's ExoPlaybackException: a playback error of a type.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;

    public final int type;

    /**
     * Public here; ExoPlayer creates these through static factory methods.
     */
    public ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }

    public Exception getRendererException() {
        if (type != TYPE_RENDERER) {
            throw new IllegalStateException();
        }
        return (Exception) getCause();
    }
}
