// Stand-in for Realm's RealmObjectProxy.
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {
    // Attaches the proxy to the context of the current thread
    void a();

    ProxyState<?> b();

    // A copy made at a depth, for copyFromRealm
    final class CacheData<E> {
        public int a;
        public final E b;

        public CacheData(int a, E b) {
            this.a = a;
            this.b = b;
        }
    }
}
