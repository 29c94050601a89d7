// Stand-in for Realm's ProxyState: a proxy's realm and row.
package io.realm;

import io.realm.internal.Row;

public class ProxyState<E> {
    // Under construction
    public boolean b = true;
    public BaseRealm e;
    public Row c;
    // Accept default values
    public boolean f;

    public ProxyState(E model) {
    }
}
