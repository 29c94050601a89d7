// Stand-in for ExoPlayer 2.13.2's DefaultTrackSelector: the stand-in has no tracks to select.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector {
    public final Context context;

    public DefaultTrackSelector(Context context) {
        this.context = context;
    }
}
