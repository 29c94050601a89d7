// Stand-in for Realm (build names d.b.n, app.realm.detail.n): the calls under their real names.
package io.realm;

import app.realm.detail.q;

import d.b.s;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class Realm extends d.b.a_2 {
    protected Realm(q config) {
        super(config);
    }

    public <E extends s> RealmQuery<E> where(Class<E> clazz) {
        e();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        e.begin();
    }

    public void commitTransaction() {
        e.commit();
    }

    public boolean isInTransaction() {
        return e.inTransaction();
    }

    public void cancelTransaction() {
        e.cancel();
    }

    // Insert or update: DetailData by its iid, DownMd by its downId
    public void insert(s object) {
        j.put(object);
    }

    public void insert(Collection<? extends s> objects) {
        j.putAll(objects);
    }

    @SuppressWarnings("unchecked")
    public <E extends s> List<E> copyFromRealm(Iterable<E> objects) {
        ArrayList<E> list = new ArrayList<>();
        for (E o : objects) list.add((E) j.copy(o));
        return list;
    }
}
