// Stand-in for Realm's RealmConfiguration: the store's file in the files dir.
package io.realm;

import android.content.Context;

import java.io.File;

/**
 * Lacks Realm's equals and hashCode, so equal builds are separate RealmCache keys.
 */
public class RealmConfiguration {
    // Path of the store file
    public final String canonicalPath;

    RealmConfiguration(String path) {
        canonicalPath = path;
    }

    public static class Builder {
        public String fileName = "default.realm";
        public long schemaVersion;
        public Object migration;
        final File directory;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = context.getFilesDir();
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, fileName).getAbsolutePath());
        }
    }
}
