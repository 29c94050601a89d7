// Stand-in for ExoPlayer 2.13.2's SystemHandlerWrapper: the player's handlers (a the Handler, d sends a message).
package com.google.android.exoplayer2.util;

import android.os.Handler;

public final class SystemHandlerWrapper {
    public final Handler a;

    public SystemHandlerWrapper(Handler handler) {
        a = handler;
    }

    public boolean d(int what) {
        return a.sendEmptyMessage(what);
    }
}
