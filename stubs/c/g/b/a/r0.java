// Stand-in for ExoPlayer 2.13.2's ExoPlayerImplInternal (build name c.g.b.a.r0): no decoding, so its playback thread never starts.
package c.g.b.a;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.util.SystemHandlerWrapper;

public class r0 {
    public interface Clock {
        long a();
    }

    /** Released. */
    public boolean y;
    /** The playback thread: never started, so a release has nothing to wait for. */
    public final Thread h = new Thread("ExoPlayer:Playback");
    /** Message 7 releases. */
    public final SystemHandlerWrapper g;
    public final long u = 500L;
    public final Clock p_2 = SystemClock::elapsedRealtime;

    public r0(Looper looper) {
        g = new SystemHandlerWrapper(new Handler(looper, msg -> {
            if (msg.what == 7) {
                synchronized (this) {
                    y = true;
                    notifyAll();
                }
            }
            return true;
        }));
    }

    public synchronized boolean y() {
        return y;
    }
}
