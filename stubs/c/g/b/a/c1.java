// Stand-in for ExoPlayer 2.13.2's PlaybackInfo (build name c.g.b.a.c1): playback state, play-when-ready, positions.
package c.g.b.a;

public class c1 implements Cloneable {
    /** Player.STATE_IDLE 1, BUFFERING 2, READY 3, ENDED 4. */
    public int playbackState = 1;
    public boolean playWhenReady;
    /** The loading media period id. */
    public Object b;
    /** Buffered position, total buffered duration and position, in microseconds. */
    public long p, q, r;

    /** Copy with the given playback state. */
    public c1 g(int state) {
        c1 copy = copy();
        copy.playbackState = state;
        return copy;
    }

    /** Copy with the given loading media period id. */
    public c1 a(Object loadingPeriodId) {
        c1 copy = copy();
        copy.b = loadingPeriodId;
        return copy;
    }

    public c1 copy() {
        try {
            return (c1) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
