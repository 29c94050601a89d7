// Stand-in for ExoPlayer 2.13.2's PlaybackInfo: playback state, play-when-ready, positions.
package com.google.android.exoplayer2;

public class PlaybackInfo implements Cloneable {
    /** Player.STATE_IDLE 1, BUFFERING 2, READY 3, ENDED 4. */
    public int playbackState = 1;
    public boolean playWhenReady;
    /** The playing and the loading media period ids. */
    public Object periodId, loadingMediaPeriodId;
    /** Buffered position, total buffered duration and position, in microseconds. */
    public long bufferedPositionUs, totalBufferedDurationUs, positionUs;

    /** Copy with the given playback state. */
    public PlaybackInfo copyWithPlaybackState(int state) {
        PlaybackInfo copy = copy();
        copy.playbackState = state;
        return copy;
    }

    /** Copy with the given loading media period id. */
    public PlaybackInfo copyWithLoadingMediaPeriodId(Object loadingPeriodId) {
        PlaybackInfo copy = copy();
        copy.loadingMediaPeriodId = loadingPeriodId;
        return copy;
    }

    public PlaybackInfo copy() {
        try {
            return (PlaybackInfo) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
