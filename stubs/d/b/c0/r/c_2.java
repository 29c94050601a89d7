// Stand-in for Realm's FieldDescriptor (build name d.b.c0.r.c_2): a field name resolved to its column key.
package d.b.c0.r;

import app.realm.detail.y;

import io.realm.RealmFieldType;
import io.realm.internal.Table;

public class c_2 {
    final long[] k;
    final long[] t;

    c_2(long column, long table) {
        k = new long[]{column};
        t = new long[]{table};
    }

    // The store keeps no column types, so the types are not checked
    public static c_2 d(y schema, Table table, String field, RealmFieldType[] types) {
        return new c_2(table.k(field), table.a);
    }

    public long[] e() {
        return k;
    }

    public long[] f() {
        return t;
    }
}
