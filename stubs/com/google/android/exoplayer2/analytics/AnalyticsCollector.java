// Stand-in for ExoPlayer 2.13.2's AnalyticsCollector: event times by event and the analytics listeners.
package com.google.android.exoplayer2.analytics;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import com.google.android.exoplayer2.util.ListenerSet;

public class AnalyticsCollector {
    public final SparseArray<AnalyticsListener.EventTime> eventTimes = new SparseArray<>();
    public final ListenerSet<AnalyticsListener> listeners;

    public AnalyticsCollector(Looper looper) {
        listeners = new ListenerSet<>(looper);
    }

    /** The current event time. */
    public AnalyticsListener.EventTime generateCurrentPlayerMediaPeriodEventTime() {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime());
    }

    /** The event time of the reading period (the stand-in has one period). */
    public AnalyticsListener.EventTime generateReadingMediaPeriodEventTime() {
        return generateCurrentPlayerMediaPeriodEventTime();
    }
}
