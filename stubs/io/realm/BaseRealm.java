// Stand-in for Realm's BaseRealm: the open store behind a Realm.
package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.io.File;

public abstract class BaseRealm {
    // The application context given to init
    public static Context applicationContext;
    // The context a proxy being made attaches to (realm, row, column keys)
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    public final RealmConfiguration configuration;
    public final OsSharedRealm sharedRealm;
    public final RealmSchema schema;

    protected BaseRealm(RealmConfiguration config) {
        configuration = config;
        sharedRealm = new OsSharedRealm(new File(config.canonicalPath));
        schema = new RealmSchema(this);
    }

    // Nothing closes a Realm here, so an instance stays valid
    public void checkIfValid() {
    }

    // Queries are allowed on every thread
    public void checkAllowQueriesOnUiThread() {
    }

    public boolean isFrozen() {
        return false;
    }

    public static final class RealmObjectContext {
        public BaseRealm realm;
        public Row row;
        public ColumnInfo columnInfo;
        public boolean acceptDefaultValue;
    }
}
