// Stand-in for RealmConfiguration (build name app.realm.detail.q): the store's file in the files dir.
package app.realm.detail;

import android.content.Context;

import java.io.File;

public class q {
    // Path of the store file
    public final String c_4;

    q(String path) {
        c_4 = path;
    }

    // Builder
    public static class a_2 {
        public String b = "default.realm";
        public long d_4;
        public Object e;
        final File dir;

        public a_2(Context context) {
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            dir = context.getFilesDir();
        }

        public q a() {
            return new q(new File(dir, b).getAbsolutePath());
        }
    }
}
