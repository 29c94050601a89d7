// Stand-in for Realm's RealmObjectSchema: a class's schema and table.
package io.realm;

import io.realm.internal.Table;

public abstract class RealmObjectSchema {
    public final RealmSchema a;
    public final Table c;

    RealmObjectSchema(RealmSchema schema, Table table) {
        a = schema;
        c = table;
    }
}
