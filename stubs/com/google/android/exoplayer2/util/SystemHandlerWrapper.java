// Stand-in for ExoPlayer 2.13.2's SystemHandlerWrapper: the player's handlers.
package com.google.android.exoplayer2.util;

import android.os.Handler;

public final class SystemHandlerWrapper {
    public final Handler handler;

    public SystemHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }
}
