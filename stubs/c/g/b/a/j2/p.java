// Stand-in for ExoPlayer 2.13.2's Log (build name c.g.b.a.j2.p).
package c.g.b.a.j2;

public final class p {
    /** Log.w with a throwable. */
    public static void c(String tag, String message, Throwable throwable) {
        android.util.Log.w(tag, message, throwable);
    }
}
