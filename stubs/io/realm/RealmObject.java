// Stand-in for Realm's RealmObject.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public abstract class RealmObject implements RealmModel {
    // The row of a managed object that has no proxy (DownMd)
    public transient Row realmRow;

    static Row row(Object o) {
        return o instanceof RealmObjectProxy ? ((RealmObjectProxy) o).realmGet$proxyState().row : o instanceof RealmObject ? ((RealmObject) o).realmRow : null;
    }

    public static boolean isFrozen(RealmModel o) {
        return false;
    }

    // An unmanaged object is valid; a managed one while its row exists
    public static boolean isValid(RealmModel o) {
        Row row = row(o);
        return row == null || row.getTable().has(row.getObjectKey());
    }

    public void deleteFromRealm() {
        Row row = row(this);
        if (row == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        row.getTable().del(row.getObjectKey());
    }
}
