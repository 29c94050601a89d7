// Stand-in for ExoPlayer 2.13.2's CacheDataSource (build name c.g.b.a.i2.a0.b_2): only its Factory (c_2) is used.
package c.g.b.a.i2.a0;

import c.g.b.a.i2.j;

public class b_2 {
    public static class c_2 implements j.a_2 {
        public q a_5;
        /** Cache write sink factory; null makes the cache read-only. */
        public Object c_4;
        public boolean e;
        public j.a_2 f;
        public int g;
    }
}
