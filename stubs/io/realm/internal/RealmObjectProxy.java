// Stand-in for Realm's RealmObjectProxy.
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {
    // Attaches the proxy to the context of the current thread
    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();

    // A copy made at a depth, for copyFromRealm
    final class CacheData<E> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
