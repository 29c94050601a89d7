// Stand-in for ExoPlayer 2.13.2's SimpleExoPlayer: no decoding; keeps the media item, prepared state, play-when-ready and release.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.PriorityTaskManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements Player {
    /** buildCalled is set once built. */
    public static class Builder {
        public final Context context;
        public final DefaultRenderersFactory renderersFactory;
        public DefaultTrackSelector trackSelector;
        public DefaultMediaSourceFactory mediaSourceFactory;
        public boolean buildCalled;

        /**
         * Track selector and media source factory stay null here, while ExoPlayer's builder
         * creates defaults for both.
         */
        public Builder(Context context, DefaultRenderersFactory renderersFactory) {
            this.context = context;
            this.renderersFactory = renderersFactory;
        }
    }

    public static class AudioBecomingNoisyManager {
        public boolean enabled;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** updateWakeLock() applies stayAwake. */
    public static class WakeLockManager {
        public boolean stayAwake;
        public boolean held;

        public void updateWakeLock() {
            held = stayAwake;
        }
    }

    /** updateWifiLock() applies stayAwake. */
    public static class WifiLockManager {
        public boolean stayAwake;
        public boolean held;

        public void updateWifiLock() {
            held = stayAwake;
        }
    }

    /** AudioFocusManager: focus is granted at once. Commands: -1 do not play, 1 play when ready. */
    public static class AudioFocusManager {
        public SimpleExoPlayer playerControl;
        public AudioAttributes audioAttributes;
        public boolean focused;

        public void setAudioAttributes(AudioAttributes audioAttributes) {
            this.audioAttributes = audioAttributes;
        }

        public int updateAudioFocus(boolean playWhenReady, int playbackState) {
            focused = playWhenReady && playbackState != 1;
            return playWhenReady ? 1 : -1;
        }

        public void abandonAudioFocus() {
            focused = false;
        }
    }

    public final Looper looper;
    public final ExoPlayerImpl player;
    public final AnalyticsCollector analyticsCollector;
    public final CopyOnWriteArraySet<AudioListener> audioListeners = new CopyOnWriteArraySet<>();
    public final AudioBecomingNoisyManager audioBecomingNoisyManager = new AudioBecomingNoisyManager();
    public final AudioFocusManager audioFocusManager = new AudioFocusManager();
    public final StreamVolumeManager streamVolumeManager;
    public final WakeLockManager wakeLockManager = new WakeLockManager();
    public final WifiLockManager wifiLockManager = new WifiLockManager();
    /** Session-id audio track (below API 21), owned surface and whether the player owns it. */
    public AudioTrack keepSessionIdAudioTrack;
    public Surface ownedSurface;
    public boolean ownsSurface;
    public AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
    public List<Object> currentCues = Collections.emptyList();
    public PriorityTaskManager priorityTaskManager;
    public boolean isPriorityTaskManagerRegistered;
    public boolean playerReleased;

    public SimpleExoPlayer(Builder builder) {
        looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        analyticsCollector = new AnalyticsCollector(looper);
        player = new ExoPlayerImpl(looper, analyticsCollector);
        streamVolumeManager = new StreamVolumeManager(builder.context);
        audioFocusManager.playerControl = this;
    }

    /** Warns when called off the application thread. */
    public void verifyApplicationThread() {
        if (Looper.myLooper() != looper) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.");
        }
    }

    public void setMediaItem(MediaItem mediaItem) {
        verifyApplicationThread();
        // Only stores the item: the playback state is untouched, while ExoPlayer moves a prepared
        // player to buffering and resets the position.
        player.mediaItem = mediaItem;
    }

    /** Without decoding there is nothing to load: a media item makes it ready (3), none ends it (4). */
    public void prepare() {
        verifyApplicationThread();
        if (player.playbackInfo.playbackState != 1) {
            return;
        }
        player.playbackInfo = player.playbackInfo.copyWithPlaybackState(player.mediaItem != null ? 3 : 4);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        verifyApplicationThread();
        int playerCommand = audioFocusManager.updateAudioFocus(playWhenReady, getPlaybackState());
        updatePlayWhenReady(playWhenReady, playerCommand, getPlayWhenReadyChangeReason(playWhenReady, playerCommand));
    }

    public boolean getPlayWhenReady() {
        verifyApplicationThread();
        return player.playbackInfo.playWhenReady;
    }

    public int getPlaybackState() {
        verifyApplicationThread();
        return player.playbackInfo.playbackState;
    }

    /** Back to idle; a reset also drops the media item. */
    public void stop(boolean reset) {
        verifyApplicationThread();
        audioFocusManager.updateAudioFocus(getPlayWhenReady(), 1);
        // Listeners hear nothing and positions stay as they were, while ExoPlayer reports the
        // state change and, on reset, clears the playlist and position.
        player.playbackInfo = player.playbackInfo.copyWithPlaybackState(1);
        if (reset) {
            player.mediaItem = null;
        }
        currentCues = Collections.emptyList();
    }

    public void updatePlayWhenReady(boolean playWhenReady, int playerCommand, int playWhenReadyChangeReason) {
        // Sets the flag in place with no listener event, while ExoPlayer copies the playback info
        // and notifies onPlayWhenReadyChanged.
        player.playbackInfo.playWhenReady = playWhenReady && playerCommand != -1;
    }

    /** 2 audio focus loss, 1 user request. */
    public static int getPlayWhenReadyChangeReason(boolean playWhenReady, int playerCommand) {
        return playWhenReady && playerCommand != 1 ? 2 : 1;
    }

    /** Sends a message to the renderers of a track type; the stand-in has none. */
    public void sendRendererMessage(int trackType, int messageType, Object payload) {
    }

    /** The stand-in registers no surface callbacks. */
    public void removeSurfaceCallbacks() {
    }
}
