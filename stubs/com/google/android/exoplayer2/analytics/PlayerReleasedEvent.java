// Stand-in for ExoPlayer 2.13.2's player-released analytics event (a lambda of AnalyticsCollector).
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerReleasedEvent implements ListenerSet.Event<AnalyticsListener> {
    public final AnalyticsListener.EventTime eventTime;

    public PlayerReleasedEvent(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
        listener.onPlayerReleased(eventTime);
    }
}
