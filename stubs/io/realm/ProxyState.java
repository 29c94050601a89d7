// Stand-in for Realm's ProxyState: a proxy's realm and row.
package io.realm;

import io.realm.internal.Row;

public class ProxyState<E> {
    public boolean underConstruction = true;
    public BaseRealm realm;
    public Row row;
    public boolean acceptDefaultValue;

    public ProxyState(E model) {
    }
}
