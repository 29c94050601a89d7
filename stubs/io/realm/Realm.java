// Stand-in for Realm: init, the default configuration, transactions, queries, inserts and copies.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Realm extends BaseRealm {
    public static final Object k_2 = new Object();
    // Default configuration, guarded by k_2
    public static RealmConfiguration l;

    public Realm(RealmConfiguration config) {
        super(config);
    }

    // init: the context whose files dir holds the store
    public static void n(Context context) {
        Context app = context.getApplicationContext();
        h_2 = app != null ? app : context;
    }

    // setDefaultConfiguration
    public static void q(RealmConfiguration config) {
        synchronized (k_2) {
            l = config;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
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
    public void insert(RealmModel object) {
        j.put(object);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        j.putAll(objects);
    }

    // insertOrUpdate
    public void p(RealmModel object) {
        insert(object);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        ArrayList<E> list = new ArrayList<>();
        for (E o : objects) list.add((E) j.copy(o));
        return list;
    }
}
