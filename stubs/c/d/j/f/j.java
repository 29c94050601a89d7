// Stand-in for Fresco's ImagePipelineConfig (build name c.d.j.f.j) and its Builder (a_2).
package c.d.j.f;

import android.content.Context;

import c.d.j.b.a.c_2;

public class j {
    public final Context context;
    public final c_2 networkFetcher;

    public j(a_2 builder, Object unused) {
        context = builder.context;
        networkFetcher = builder.e;
    }

    public static class a_2 {
        public final Context context;
        /** The network fetcher. */
        public c_2 e;

        public a_2(Context context, Object unused) {
            this.context = context;
        }
    }
}
