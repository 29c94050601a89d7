// Stand-in for ExoPlayer 2.13.2's Player (build name c.g.b.a.g1) and its EventListener (a_2).
package c.g.b.a;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface g1 {
    interface a_2 {
        default void onPlayerError(ExoPlaybackException error) {
        }
    }
}
