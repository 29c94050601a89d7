// Stand-in for ExoPlayer 2.13.2's DefaultHttpDataSource (build name c.g.b.a.i2.q): only its Factory (b_2) is used.
package c.g.b.a.i2;

public class q {
    public static class b_2 implements t {
        /** Allow cross-protocol redirects. */
        public boolean e;
    }
}
