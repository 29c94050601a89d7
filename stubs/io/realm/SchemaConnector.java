// Stand-in for Realm's SchemaConnector.
package io.realm;

public class SchemaConnector {
    public final RealmSchema schema;

    public SchemaConnector(RealmSchema schema) {
        this.schema = schema;
    }
}
