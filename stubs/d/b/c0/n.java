// Stand-in for Realm's Row (build name d.b.c0.n).
package d.b.c0;

import io.realm.internal.Table;

public interface n {
    String getString(long col);

    void setString(long col, String value);

    void setNull(long col);

    Table getTable();

    long getObjectKey();
}
