// Stand-in for ExoPlayer 2.13.2's DefaultRenderersFactory (build name c.g.b.a.n0): the stand-in makes no renderers.
package c.g.b.a;

import android.content.Context;

public class n0 {
    public final Context a;

    public n0(Context context) {
        a = context;
    }
}
