// Stand-in for Realm's RealmQuery: conditions and sort on one model class's table.
package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.List;

public class RealmQuery<E> {
    final BaseRealm r;
    final Class<E> c;
    final Table t;
    final TableQuery q;
    final DescriptorOrdering o = new DescriptorOrdering();

    public RealmQuery(BaseRealm realm, Class<E> clazz) {
        r = realm;
        c = clazz;
        t = realm.j.d(clazz);
        q = t.o();
    }

    public RealmQuery<E> equalTo(String field, String value) {
        q.w(new long[]{t.k(field)}, value, false);
        return this;
    }

    public RealmQuery<E> equalTo(String field, long value) {
        q.w(new long[]{t.k(field)}, value, false);
        return this;
    }

    public RealmQuery<E> notEqualTo(String field, long value) {
        q.w(new long[]{t.k(field)}, value, true);
        return this;
    }

    public RealmQuery<E> sort(String field, Sort order) {
        o.k = t.k(field);
        return this;
    }

    public List<E> findAll() {
        r.e();
        r.d();
        return new RealmResults<>(r, OsResults.a(r.e, q, o), c);
    }

    public E findFirst() {
        List<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    // equalTo
    public RealmQuery<E> a(String field, String value) {
        return equalTo(field, value);
    }

    // findFirst
    public E c() {
        return findFirst();
    }
}
