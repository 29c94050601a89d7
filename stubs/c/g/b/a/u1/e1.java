// Stand-in for ExoPlayer 2.13.2's AnalyticsListener (build name c.g.b.a.u1.e1) and its EventTime (a_2).
package c.g.b.a.u1;

import c.g.b.a.v1.n;

public interface e1 {
    default void onPlayerReleased(a_2 eventTime) {
    }

    default void onAudioAttributesChanged(a_2 eventTime, n audioAttributes) {
    }

    final class a_2 {
        /** SystemClock.elapsedRealtime() of the event. */
        public final long a;

        public a_2(long realtimeMs) {
            a = realtimeMs;
        }
    }
}
