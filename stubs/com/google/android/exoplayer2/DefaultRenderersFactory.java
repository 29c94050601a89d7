// Stand-in for ExoPlayer 2.13.2's DefaultRenderersFactory: the stand-in makes no renderers.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
