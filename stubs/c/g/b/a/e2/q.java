// Stand-in for ExoPlayer 2.13.2's DefaultMediaSourceFactory (build name c.g.b.a.e2.q): keeps its factories.
package c.g.b.a.e2;

import c.g.b.a.a2.f_2;
import c.g.b.a.i2.j;

public class q {
    public final j.a_2 a;
    public final f_2 b;

    public q(j.a_2 dataSourceFactory, f_2 extractorsFactory) {
        a = dataSourceFactory;
        b = extractorsFactory;
    }
}
