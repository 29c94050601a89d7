// Stand-in for Realm's RealmResults.
package io.realm;

import io.realm.internal.OsResults;

/**
 * Lacks Realm's own methods, such as where.
 */
public class RealmResults<E> extends OrderedRealmCollectionImpl<E> {
    public RealmResults(BaseRealm realm, OsResults results, Class<E> clazz) {
        super(realm, results, clazz);
    }
}
