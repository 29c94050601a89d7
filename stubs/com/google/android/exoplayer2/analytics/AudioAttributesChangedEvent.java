// Stand-in for ExoPlayer 2.13.2's audio-attributes-changed analytics event (a lambda of AnalyticsCollector).
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AudioAttributesChangedEvent implements ListenerSet.Event<AnalyticsListener> {
    public final AnalyticsListener.EventTime eventTime;
    public final AudioAttributes audioAttributes;

    public AudioAttributesChangedEvent(AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
        this.eventTime = eventTime;
        this.audioAttributes = audioAttributes;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
        listener.onAudioAttributesChanged(eventTime, audioAttributes);
    }
}
