// Stand-in for ExoPlayer 2.13.2's ErrorMessageProvider.
package com.google.android.exoplayer2.util;

import android.util.Pair;

public interface ErrorMessageProvider<T extends Throwable> {
    /** An error code and message for the error. */
    Pair<Integer, String> getErrorMessage(T throwable);
}
