// Stand-in for Realm's RealmResults (build name app.realm.detail.w).
package app.realm.detail;

import io.realm.internal.OsResults;

public class w<E> extends l<E> {
    public w(d.b.a_2 realm, OsResults results, Class<E> clazz) {
        super(realm, results, clazz);
    }
}
