// Stand-in for Realm's BaseRealm (build names d.b.a_2, app.realm.detail.a_2): the open store behind a Realm.
package d.b;

import app.realm.detail.q;

import io.realm.internal.OsSharedRealm;

import java.io.File;

public abstract class a_2 extends app.realm.detail.a_2 {
    // The context a proxy being made attaches to (realm, row, column keys)
    public static final ThreadLocal<b_2> i = ThreadLocal.withInitial(b_2::new);

    public final q c_4;
    public final OsSharedRealm e;
    public final x j;

    protected a_2(q config) {
        c_4 = config;
        e = new OsSharedRealm(new File(config.c_4));
        j = new x(this);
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

    public static final class b_2 {
        public a_2 a;
        public d.b.c0.n b;
        public d.b.c0.c_2 c;
        public boolean d;
    }
}
