// Stand-in for ExoPlayer 2.13.2's SimpleCache (build name c.g.b.a.i2.a0.q): owns its folder; caches nothing.
package c.g.b.a.i2.a0;

import java.io.File;

public class q {
    public final File a;
    public final o b;
    public final c.g.b.a.w1.b_2 c;

    public q(File cacheDir, o evictor, c.g.b.a.w1.b_2 databaseProvider) {
        a = cacheDir;
        b = evictor;
        c = databaseProvider;
        cacheDir.mkdirs();
    }
}
