// Stand-in for Realm's FieldDescriptor: a field name resolved to its column key.
package io.realm.internal.fields;

import io.realm.RealmFieldType;
import io.realm.SchemaConnector;
import io.realm.internal.Table;

public class FieldDescriptor {
    final long[] k;
    final long[] t;

    FieldDescriptor(long column, long table) {
        k = new long[]{column};
        t = new long[]{table};
    }

    // The store keeps no column types, so the types are not checked
    public static FieldDescriptor d(SchemaConnector schema, Table table, String field, RealmFieldType[] types) {
        return new FieldDescriptor(table.k(field), table.a);
    }

    public long[] e() {
        return k;
    }

    public long[] f() {
        return t;
    }
}
