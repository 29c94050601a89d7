// Stand-in for ExoPlayer 2.13.2's MediaItem (build name c.g.b.a.v0) and its Builder (c_2).
package c.g.b.a;

import android.net.Uri;

public final class v0 {
    public final Uri uri;
    public final String mimeType;

    v0(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }

    public static final class c_2 {
        public Uri b;
        public String c;

        public v0 a() {
            return new v0(b, c);
        }
    }
}
