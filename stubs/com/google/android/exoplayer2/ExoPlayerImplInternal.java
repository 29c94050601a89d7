// Stand-in for ExoPlayer 2.13.2's ExoPlayerImplInternal: no decoding, so its playback thread never starts.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.util.SystemHandlerWrapper;

public class ExoPlayerImplInternal {
    public interface Clock {
        long elapsedRealtime();
    }

    public boolean released;
    /** The playback thread: never started, so a release has nothing to wait for. */
    public final Thread internalPlaybackThread = new Thread("ExoPlayer:Playback");
    /** Message 7 releases. */
    public final SystemHandlerWrapper handler;
    public final long releaseTimeoutMs = 500L;
    public final Clock clock = SystemClock::elapsedRealtime;

    public ExoPlayerImplInternal(Looper looper) {
        handler = new SystemHandlerWrapper(new Handler(looper, msg -> {
            if (msg.what == 7) {
                synchronized (this) {
                    released = true;
                    notifyAll();
                }
            }
            return true;
        }));
    }

    public synchronized boolean isReleased() {
        return released;
    }
}
