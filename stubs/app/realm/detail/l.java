// Stand-in for Realm's OrderedRealmCollectionImpl (build name app.realm.detail.l): a list of the
// managed objects of a result's rows.
package app.realm.detail;

import io.realm.internal.OsResults;

import java.util.AbstractList;

public abstract class l<E> extends AbstractList<E> {
    public final d.b.a_2 a;
    public final OsResults d;
    final Class<E> c;

    l(d.b.a_2 realm, OsResults results, Class<E> clazz) {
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
