// Stand-in for Realm's FieldDescriptor: a field name resolved to its column key.
package io.realm.internal.fields;

import io.realm.RealmFieldType;
import io.realm.SchemaConnector;
import io.realm.internal.Table;

public class FieldDescriptor {
    final long[] columnKeys;
    final long[] nativeTablePointers;

    FieldDescriptor(long column, long table) {
        columnKeys = new long[]{column};
        nativeTablePointers = new long[]{table};
    }

    // The store keeps no column types, so the types are not checked
    public static FieldDescriptor createStandardFieldDescriptor(SchemaConnector schema, Table table, String field, RealmFieldType[] types) {
        return new FieldDescriptor(table.getColumnKey(field), table.nativePtr);
    }

    public long[] getColumnKeys() {
        return columnKeys;
    }

    public long[] getNativeTablePointers() {
        return nativeTablePointers;
    }
}
