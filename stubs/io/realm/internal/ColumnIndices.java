// Stand-in for Realm's ColumnIndices: the column keys of each model class.
package io.realm.internal;

import java.util.HashMap;

public final class ColumnIndices {
    public final HashMap<Class<?>, ColumnInfo> m = new HashMap<>();

    public ColumnInfo a(Class<?> c) {
        return m.get(c);
    }
}
