// Stand-in for Realm's SchemaConnector.
package io.realm;

public class SchemaConnector {
    public final RealmSchema a;

    public SchemaConnector(RealmSchema schema) {
        a = schema;
    }
}
