// Stand-in for Realm's BaseRealm: the open store behind a Realm.
package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.io.File;

public abstract class BaseRealm {
    // The application context given to init
    public static Context h_2;
    // The context a proxy being made attaches to (realm, row, column keys)
    public static final ThreadLocal<RealmObjectContext> i = ThreadLocal.withInitial(RealmObjectContext::new);

    public final RealmConfiguration c_4;
    public final OsSharedRealm e;
    public final RealmSchema j;

    protected BaseRealm(RealmConfiguration config) {
        c_4 = config;
        e = new OsSharedRealm(new File(config.c_4));
        j = new RealmSchema(this);
    }

    // checkIfValid: nothing closes a Realm here, so an instance stays valid
    public void e() {
    }

    // Queries are allowed on every thread
    public void d() {
    }

    // isFrozen
    public boolean j() {
        return false;
    }

    public static final class RealmObjectContext {
        public BaseRealm a;
        public Row b;
        public ColumnInfo c;
        public boolean d;
    }
}
