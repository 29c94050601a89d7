// Stand-in for Realm's ColumnInfo: a model class's column keys.
package io.realm.internal;

public abstract class ColumnInfo {
    public ColumnInfo(int columns) {
    }

    protected final long addColumnDetails(String field, String column, OsObjectSchemaInfo info) {
        return info.table.getColumnKey(column);
    }

    public abstract void copy(ColumnInfo src, ColumnInfo dst);
}
