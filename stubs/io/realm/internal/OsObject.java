// Stand-in for Realm's OsObject: makes a row with its primary key set.
package io.realm.internal;

public class OsObject {
    public static long createRowWithPrimaryKey(Table table, long column, Object key) {
        long row = table.add();
        table.set(column, row, key);
        return row;
    }
}
