// Stand-in for Realm's OrderedRealmCollectionImpl: a list of the
// managed objects of a result's rows.
package io.realm;

import io.realm.internal.OsResults;

import java.util.AbstractList;

public abstract class OrderedRealmCollectionImpl<E> extends AbstractList<E> {
    public final BaseRealm a;
    public final OsResults d;
    final Class<E> c;

    OrderedRealmCollectionImpl(BaseRealm realm, OsResults results, Class<E> clazz) {
        a = realm;
        d = results;
        c = clazz;
    }

    @Override
    public int size() {
        if (!d.e) OsResults.nativeEvaluateQueryIfNeeded(d.a, false);
        return d.k.size();
    }

    @Override
    public E get(int i) {
        size();
        return c.cast(a.j.obj(c, d.k.get(i)));
    }
}
