// Stand-in for Realm's ImmutableRealmObjectSchema (build name app.realm.detail.f_2).
package app.realm.detail;

import d.b.x;

import io.realm.internal.Table;

public class f_2 extends v {
    public f_2(x schema, Table table) {
        super(schema, table);
    }
}
