// Stand-in for Realm's ImmutableRealmObjectSchema.
package io.realm;

import io.realm.internal.Table;

/**
 * Realm's version throws on every schema change; this one has no such methods.
 */
public class ImmutableRealmObjectSchema extends RealmObjectSchema {
    public ImmutableRealmObjectSchema(RealmSchema schema, Table table) {
        super(schema, table);
    }
}
