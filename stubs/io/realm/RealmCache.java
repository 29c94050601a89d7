// Stand-in for Realm's RealmCache: one open Realm per configuration.
package io.realm;

import app.realm.detail.q;

import io.realm.exceptions.RealmException;

import java.util.HashMap;

public final class RealmCache {
    static final HashMap<q, d.b.a_2> open = new HashMap<>();

    public static synchronized <E extends d.b.a_2> E b(q config, Class<E> clazz) {
        d.b.a_2 realm = open.get(config);
        if (realm == null) {
            try {
                realm = clazz.getConstructor(q.class).newInstance(config);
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
