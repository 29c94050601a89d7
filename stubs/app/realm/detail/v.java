// Stand-in for Realm's RealmObjectSchema (build name app.realm.detail.v): a class's schema and table.
package app.realm.detail;

import d.b.x;

import io.realm.internal.Table;

public abstract class v {
    public final x a;
    public final Table c;

    v(x schema, Table table) {
        a = schema;
        c = table;
    }
}
