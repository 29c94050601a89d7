// Stand-in for Fresco's OkHttpNetworkFetcher (build name c.d.j.b.a.c_2): keeps its client.
package c.d.j.b.a;

import okhttp3.OkHttpClient;

public class c_2 {
    public final OkHttpClient client;

    public c_2(OkHttpClient client) {
        this.client = client;
    }
}
