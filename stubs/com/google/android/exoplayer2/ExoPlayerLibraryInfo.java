// Stand-in for ExoPlayer 2.13.2's ExoPlayerLibraryInfo.
package com.google.android.exoplayer2;

public final class ExoPlayerLibraryInfo {
    /** The registered modules: the stand-in has only the core. */
    public static String registeredModules() {
        return "goog.exo.core";
    }
}
