// Stand-in for Realm's SchemaConnector (build name app.realm.detail.y).
package app.realm.detail;

import d.b.x;

public class y {
    public final x a;

    public y(x schema) {
        a = schema;
    }
}
