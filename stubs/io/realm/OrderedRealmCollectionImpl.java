// Stand-in for Realm's OrderedRealmCollectionImpl: a list of the
// managed objects of a result's rows.
package io.realm;

import io.realm.internal.OsResults;

import java.util.AbstractList;

public abstract class OrderedRealmCollectionImpl<E> extends AbstractList<E> {
    public final BaseRealm baseRealm;
    public final OsResults osResults;
    final Class<E> classSpec;

    OrderedRealmCollectionImpl(BaseRealm realm, OsResults results, Class<E> clazz) {
        baseRealm = realm;
        osResults = results;
        classSpec = clazz;
    }

    @Override
    public int size() {
        // The query is evaluated once only, so later writes never appear, unlike Realm's live
        // results.
        if (!osResults.loaded) OsResults.nativeEvaluateQueryIfNeeded(osResults.nativePtr, false);
        return osResults.rowKeys.size();
    }

    @Override
    public E get(int i) {
        size();
        return classSpec.cast(baseRealm.schema.obj(classSpec, osResults.rowKeys.get(i)));
    }
}
