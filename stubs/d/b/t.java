// Stand-in for Realm's RealmObject (build names d.b.t, app.realm.detail.t).
package d.b;

import d.b.c0.l;

public abstract class t implements app.realm.detail.s {
    // The row of a managed object that has no proxy (DownMd)
    public transient d.b.c0.n realmRow;

    static d.b.c0.n row(Object o) {
        return o instanceof l ? ((l) o).b().c : o instanceof t ? ((t) o).realmRow : null;
    }

    public static boolean isFrozen(s o) {
        return false;
    }

    // An unmanaged object is valid; a managed one while its row exists
    public static boolean isValid(s o) {
        d.b.c0.n row = row(o);
        return row == null || row.getTable().has(row.getObjectKey());
    }

    public void deleteFromRealm() {
        d.b.c0.n row = row(this);
        if (row == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        row.getTable().del(row.getObjectKey());
    }
}
