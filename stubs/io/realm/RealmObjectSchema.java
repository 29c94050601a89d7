// Stand-in for Realm's RealmObjectSchema: a class's schema and table.
package io.realm;

import io.realm.internal.Table;

public abstract class RealmObjectSchema {
    public final RealmSchema schema;
    public final Table table;

    RealmObjectSchema(RealmSchema schema, Table table) {
        this.schema = schema;
        this.table = table;
    }
}
