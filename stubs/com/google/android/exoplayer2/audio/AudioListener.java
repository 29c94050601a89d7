// Stand-in for ExoPlayer 2.13.2's AudioListener: told when audio attributes change.
package com.google.android.exoplayer2.audio;

public interface AudioListener {
    default void onAudioAttributesChanged() {
    }
}
