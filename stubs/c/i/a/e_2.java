// Shim for OkDownload 1.0.7's com.liulishuo.okdownload.OkDownload (build name c.i.a.e_2): a_2 its Builder, j the instance installed here.
package c.i.a;

import android.content.Context;

import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.connection.DownloadConnection;

public final class e_2 {
    public static OkDownload j;

    public static class a_2 extends OkDownload.Builder {
        public DownloadConnection.Factory d;

        public a_2(Context context) {
            super(context);
        }

        public OkDownload a() {
            if (d != null) connectionFactory(d);
            return build();
        }
    }
}
