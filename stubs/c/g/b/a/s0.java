// Stand-in for ExoPlayer 2.13.2's ExoPlayerLibraryInfo (build name c.g.b.a.s0).
package c.g.b.a;

public final class s0 {
    /** The registered modules: the stand-in has only the core. */
    public static String b() {
        return "goog.exo.core";
    }
}
