// Stand-in for ExoPlayer 2.13.2's StyledPlayerView: a FrameLayout holding its player and error message provider.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.g.b.a.g1;
import c.g.b.a.j2.m;

import com.google.android.exoplayer2.ExoPlaybackException;

public class StyledPlayerView extends FrameLayout {
    public g1 player;
    public m<? super ExoPlaybackException> errorMessageProvider;

    public StyledPlayerView(Context context) {
        super(context);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyledPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayer(g1 player) {
        this.player = player;
    }

    public void setErrorMessageProvider(m<? super ExoPlaybackException> provider) {
        errorMessageProvider = provider;
    }
}
