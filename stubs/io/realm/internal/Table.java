// Stand-in for Realm's Table: a named table of rows kept in memory and saved with its store.
// "Native pointers" here are ids into a registry of the store's Java objects.
package io.realm.internal;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Saved by Java serialization of its name, columns, rows and next row key, unlike Realm's native
 * file format; nativePtr and sharedRealm are transient and set again on load.
 */
public class Table implements Serializable {
    private static final long serialVersionUID = 1L;
    static final ArrayList<WeakReference<Object>> registry = new ArrayList<>();

    public transient long nativePtr;
    transient OsSharedRealm sharedRealm;
    final String name;
    final ArrayList<String> cols;
    // Row key -> values by column key
    final LinkedHashMap<Long, Object[]> rows = new LinkedHashMap<>();
    long next;

    public Table(String name, List<String> cols, OsSharedRealm sharedRealm) {
        this.name = name;
        this.cols = new ArrayList<>(cols);
        this.sharedRealm = sharedRealm;
        nativePtr = reg(this);
    }

    public static synchronized long reg(Object o) {
        registry.add(new WeakReference<>(o));
        return registry.size() - 1;
    }

    public static synchronized Object ptr(long p) {
        return registry.get((int) p).get();
    }

    public String getName() {
        return name;
    }

    public TableQuery where() {
        return new TableQuery(this);
    }

    // Column key of a field
    public long getColumnKey(String col) {
        int i = cols.indexOf(col);
        if (i < 0) throw new IllegalArgumentException("Invalid field name: '" + col + "' in " + name);
        return i;
    }

    public boolean has(long row) {
        return rows.containsKey(row);
    }

    public Object get(long row, long col) {
        return rows.get(row)[(int) col];
    }

    public void set(long col, long row, Object v) {
        sharedRealm.checkInTransaction();
        rows.get(row)[(int) col] = v;
    }

    public long add() {
        sharedRealm.checkInTransaction();
        rows.put(next, new Object[cols.size()]);
        return next++;
    }

    public void del(long row) {
        sharedRealm.checkInTransaction();
        rows.remove(row);
    }

    public long find(long col, Object v) {
        for (Map.Entry<Long, Object[]> e : rows.entrySet()) {
            if (Objects.equals(e.getValue()[(int) col], v)) return e.getKey();
        }
        return -1;
    }

    public void setNull(long col, long row, boolean isDefault) {
        set(col, row, null);
    }

    public void setString(long col, long row, String v, boolean isDefault) {
        set(col, row, v);
    }

    public static long nativeFindFirstNull(long p, long col) {
        return ((Table) ptr(p)).find(col, null);
    }

    public static long nativeFindFirstString(long p, long col, String v) {
        return ((Table) ptr(p)).find(col, v);
    }

    public static void nativeSetString(long p, long col, long row, String v, boolean isDefault) {
        ((Table) ptr(p)).set(col, row, v);
    }

    public static void nativeSetNull(long p, long col, long row, boolean isDefault) {
        ((Table) ptr(p)).set(col, row, null);
    }

    // A row of this table, as managed objects see it
    public static final class UncheckedRow implements Row {
        final Table table;
        final long key;

        public UncheckedRow(Table table, long key) {
            this.table = table;
            this.key = key;
        }

        public String getString(long col) {
            return (String) table.get(key, col);
        }

        public void setString(long col, String v) {
            table.set(col, key, v);
        }

        public void setNull(long col) {
            table.set(col, key, null);
        }

        public Table getTable() {
            return table;
        }

        public long getObjectKey() {
            return key;
        }
    }
}
