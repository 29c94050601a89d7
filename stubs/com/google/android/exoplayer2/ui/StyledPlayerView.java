// Stand-in for ExoPlayer 2.13.2's StyledPlayerView: a FrameLayout holding its player and error message provider.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ErrorMessageProvider;

/**
 * Only stores the player and error provider; unlike ExoPlayer's view, it inflates no controls and
 * renders nothing.
 */
public class StyledPlayerView extends FrameLayout {
    public Player player;
    public ErrorMessageProvider<? super ExoPlaybackException> errorMessageProvider;

    public StyledPlayerView(Context context) {
        super(context);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyledPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setErrorMessageProvider(ErrorMessageProvider<? super ExoPlaybackException> provider) {
        errorMessageProvider = provider;
    }
}
