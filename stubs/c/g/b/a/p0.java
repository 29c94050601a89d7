// Stand-in for ExoPlayer 2.13.2's ExoPlayerImpl (build name c.g.b.a.p0): the media item and the playback info.
package c.g.b.a;

import android.os.Handler;
import android.os.Looper;

import c.g.b.a.j2.o;
import c.g.b.a.u1.d1;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.util.SystemHandlerWrapper;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeoutException;

public class p0 {
    /** The bandwidth meter's event listeners. */
    public static final class BandwidthMeter {
        public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();

        /** Removes a listener. */
        public void d(Object listener) {
            listeners.remove(listener);
        }
    }

    public final r0 g;
    public final o<g1.a_2> h;
    /** The playback info update handler. */
    public final SystemHandlerWrapper e;
    public final d1 m;
    public final BandwidthMeter o = new BandwidthMeter();
    public c1 x = new c1();
    public v0 mediaItem;

    public p0(Looper looper, d1 analyticsCollector) {
        g = new r0(looper);
        h = new o<>(looper);
        e = new SystemHandlerWrapper(new Handler(looper));
        m = analyticsCollector;
        o.listeners.add(analyticsCollector);
    }

    /** Tells a listener that the release timed out. */
    public static void O(g1.a_2 listener) {
        listener.onPlayerError(new ExoPlaybackException(ExoPlaybackException.TYPE_UNEXPECTED,
                new TimeoutException("Player release timed out.")));
    }
}
