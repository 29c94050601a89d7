// Stand-in for Realm's ColumnIndices: the column keys of each model class.
package io.realm.internal;

import java.util.HashMap;

public final class ColumnIndices {
    public final HashMap<Class<?>, ColumnInfo> classToColumnInfoMap = new HashMap<>();

    public ColumnInfo getColumnInfo(Class<?> c) {
        return classToColumnInfoMap.get(c);
    }
}
