// Stand-in for Realm's OsResults: the row keys a query matches, in the ordering's order.
package io.realm.internal;

import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.Map;

public class OsResults {
    public final long a;
    // Loaded: the query has been evaluated
    public boolean e;
    final TableQuery q;
    final DescriptorOrdering o;
    public final ArrayList<Long> k = new ArrayList<>();

    OsResults(TableQuery q, DescriptorOrdering o) {
        this.q = q;
        this.o = o;
        a = Table.reg(this);
    }

    public static OsResults a(OsSharedRealm realm, TableQuery q, DescriptorOrdering o) {
        return new OsResults(q, o);
    }

    public static void nativeEvaluateQueryIfNeeded(long p, boolean force) {
        OsResults r = (OsResults) Table.ptr(p);
        if (r.e && !force) return;
        Table t = r.q.t;
        r.k.clear();
        for (Map.Entry<Long, Object[]> row : t.rows.entrySet()) {
            if (r.q.m(row.getValue())) r.k.add(row.getKey());
        }
        long c = r.o.k;
        if (c >= 0) r.k.sort((x, y) -> compare(t.get(x, c), t.get(y, c)));
        r.e = true;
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
        for (long row : r.k) r.q.t.del(row);
        r.k.clear();
    }
}
