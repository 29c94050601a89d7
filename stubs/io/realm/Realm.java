// Stand-in for Realm: init, the default configuration, transactions, queries, inserts and copies.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Realm extends BaseRealm {
    public static final Object defaultConfigurationLock = new Object();
    // Guarded by defaultConfigurationLock
    public static RealmConfiguration defaultConfiguration;

    public Realm(RealmConfiguration config) {
        super(config);
    }

    // The context whose files dir holds the store
    public static void init(Context context) {
        // Unlike Realm's init, this one sets no default configuration.
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    public static void setDefaultConfiguration(RealmConfiguration config) {
        synchronized (defaultConfigurationLock) {
            defaultConfiguration = config;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        sharedRealm.commitTransaction();
    }

    public boolean isInTransaction() {
        return sharedRealm.isInTransaction();
    }

    public void cancelTransaction() {
        sharedRealm.cancelTransaction();
    }

    // Insert or update: DetailData by its iid, DownMd by its downId
    public void insert(RealmModel object) {
        // Realm's insert throws on a primary key already stored, while this one overwrites that
        // row.
        schema.put(object);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        schema.putAll(objects);
    }

    public void insertOrUpdate(RealmModel object) {
        insert(object);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        ArrayList<E> list = new ArrayList<>();
        // Unmanaged objects are copied too, where Realm throws.
        for (E o : objects) list.add((E) schema.copy(o));
        return list;
    }
}
