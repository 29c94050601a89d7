// Stand-in for ExoPlayer 2.13.2's ExoDatabaseProvider (build name c.g.b.a.w1.b_2).
package c.g.b.a.w1;

import android.content.Context;

public class b_2 {
    public final Context a;

    public b_2(Context context) {
        a = context.getApplicationContext();
    }
}
