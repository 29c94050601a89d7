// Stand-in for ExoPlayer 2.13.2's Player and its EventListener.
package com.google.android.exoplayer2;

public interface Player {
    interface EventListener {
        default void onPlayerError(ExoPlaybackException error) {
        }
    }
}
