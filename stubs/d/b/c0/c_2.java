// Stand-in for Realm's ColumnInfo (build name d.b.c0.c_2): a model class's column keys.
package d.b.c0;

import io.realm.internal.OsObjectSchemaInfo;

public abstract class c_2 {
    public c_2(int columns) {
    }

    protected final long a(String field, String column, OsObjectSchemaInfo info) {
        return info.t.k(column);
    }

    public abstract void b(c_2 src, c_2 dst);
}
