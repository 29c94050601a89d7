// Stand-in for Realm's RealmCache: one open Realm per configuration.
package io.realm;

import io.realm.exceptions.RealmException;

import java.util.HashMap;

public final class RealmCache {
    /**
     * Holds one shared instance per configuration that is never removed, while Realm caches per
     * thread and counts references.
     */
    static final HashMap<RealmConfiguration, BaseRealm> open = new HashMap<>();

    public static synchronized <E extends BaseRealm> E createRealmOrGetFromCache(RealmConfiguration config, Class<E> clazz) {
        BaseRealm realm = open.get(config);
        if (realm == null) {
            try {
                realm = clazz.getConstructor(RealmConfiguration.class).newInstance(config);
            } catch (ReflectiveOperationException e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                throw new RealmException(cause.toString());
            }
            open.put(config, realm);
        }
        return clazz.cast(realm);
    }
}
