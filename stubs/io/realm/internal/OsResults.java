// Stand-in for Realm's OsResults: the row keys a query matches, in the ordering's order.
package io.realm.internal;

import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.Map;

public class OsResults {
    public final long nativePtr;
    // The query has been evaluated
    public boolean loaded;
    final TableQuery query;
    final DescriptorOrdering ordering;
    public final ArrayList<Long> rowKeys = new ArrayList<>();

    OsResults(TableQuery query, DescriptorOrdering ordering) {
        this.query = query;
        this.ordering = ordering;
        nativePtr = Table.reg(this);
    }

    public static OsResults createFromQuery(OsSharedRealm realm, TableQuery query, DescriptorOrdering ordering) {
        return new OsResults(query, ordering);
    }

    public static void nativeEvaluateQueryIfNeeded(long p, boolean force) {
        OsResults r = (OsResults) Table.ptr(p);
        if (r.loaded && !force) return;
        Table t = r.query.table;
        r.rowKeys.clear();
        for (Map.Entry<Long, Object[]> row : t.rows.entrySet()) {
            if (r.query.matches(row.getValue())) r.rowKeys.add(row.getKey());
        }
        long c = r.ordering.sortColumnKey;
        if (c >= 0) r.rowKeys.sort((x, y) -> compare(t.get(x, c), t.get(y, c)));
        r.loaded = true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object x, Object y) {
        return x == null ? (y == null ? 0 : -1) : y == null ? 1 : ((Comparable) x).compareTo(y);
    }

    // No change listener can be added, so there is no one to tell
    public void notifyChangeListeners(long nativeChangeSet) {
    }

    // Deletes the matched rows
    public static void nativeClear(long p) {
        OsResults r = (OsResults) Table.ptr(p);
        for (long row : r.rowKeys) r.query.table.del(row);
        r.rowKeys.clear();
    }
}
