// Stand-in for ExoPlayer 2.13.2's AudioAttributes (build name c.g.b.a.v1.n).
package c.g.b.a.v1;

public final class n {
    /** AudioAttributes.DEFAULT: usage media. */
    public static final n f = new n(1);

    /** The usage (C.USAGE_*). */
    public final int c_4;

    public n(int usage) {
        c_4 = usage;
    }
}
