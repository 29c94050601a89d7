// Stand-in for ExoPlayer 2.13.2's ExoPlayerImpl: the media item and the playback info.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.SystemHandlerWrapper;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeoutException;

/**
 * Holds only the player's internal player, listener sets, handler, analytics collector and
 * bandwidth meter. Unlike ExoPlayer's, it takes no renderers, track selector or media source
 * factory, so nothing plays.
 */
public class ExoPlayerImpl {
    /** The bandwidth meter's event listeners. */
    public static final class BandwidthMeter {
        public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();

        public void removeEventListener(Object listener) {
            listeners.remove(listener);
        }
    }

    public final ExoPlayerImplInternal internalPlayer;
    public final ListenerSet<Player.EventListener> listeners;
    public final SystemHandlerWrapper playbackInfoUpdateHandler;
    public final AnalyticsCollector analyticsCollector;
    public final BandwidthMeter bandwidthMeter = new BandwidthMeter();
    public PlaybackInfo playbackInfo = new PlaybackInfo();
    public MediaItem mediaItem;

    public ExoPlayerImpl(Looper looper, AnalyticsCollector analyticsCollector) {
        internalPlayer = new ExoPlayerImplInternal(looper);
        listeners = new ListenerSet<>(looper);
        playbackInfoUpdateHandler = new SystemHandlerWrapper(new Handler(looper));
        this.analyticsCollector = analyticsCollector;
        bandwidthMeter.listeners.add(analyticsCollector);
    }

    /** Tells a listener that the release timed out. */
    public static void notifyReleaseTimedOut(Player.EventListener listener) {
        listener.onPlayerError(new ExoPlaybackException(ExoPlaybackException.TYPE_UNEXPECTED,
                new TimeoutException("Player release timed out.")));
    }
}
