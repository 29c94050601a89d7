// Stand-in for ExoPlayer 2.13.2's DefaultDataSourceFactory (build name c.g.b.a.i2.p): keeps its upstream factory.
package c.g.b.a.i2;

import android.content.Context;

public class p implements j.a_2 {
    public final Context a;
    public final j.a_2 b;

    public p(Context context, j.a_2 baseFactory) {
        a = context.getApplicationContext();
        b = baseFactory;
    }
}
