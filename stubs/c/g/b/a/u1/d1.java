// Stand-in for ExoPlayer 2.13.2's AnalyticsCollector (build name c.g.b.a.u1.d1): event times by event and the analytics listeners.
package c.g.b.a.u1;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import c.g.b.a.j2.o;

public class d1 {
    public final SparseArray<e1.a_2> e = new SparseArray<>();
    public final o<e1> f;

    public d1(Looper looper) {
        f = new o<>(looper);
    }

    /** The current event time. */
    public e1.a_2 V() {
        return new e1.a_2(SystemClock.elapsedRealtime());
    }

    /** The event time of the reading period (the stand-in has one period). */
    public e1.a_2 a0() {
        return V();
    }
}
