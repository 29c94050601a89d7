// Stand-in for Realm's RealmConfiguration: the store's file in the files dir.
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {
    // Path of the store file
    public final String c_4;

    RealmConfiguration(String path) {
        c_4 = path;
    }

    public static class Builder {
        public String b = "default.realm";
        public long d_4;
        public Object e;
        final File dir;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            dir = context.getFilesDir();
        }

        public RealmConfiguration a() {
            return new RealmConfiguration(new File(dir, b).getAbsolutePath());
        }
    }
}
