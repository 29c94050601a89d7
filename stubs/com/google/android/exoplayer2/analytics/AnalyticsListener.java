// Stand-in for ExoPlayer 2.13.2's AnalyticsListener and its EventTime.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.audio.AudioAttributes;

public interface AnalyticsListener {
    default void onPlayerReleased(EventTime eventTime) {
    }

    default void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
    }

    final class EventTime {
        /** SystemClock.elapsedRealtime() of the event. */
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
