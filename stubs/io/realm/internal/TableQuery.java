// Stand-in for Realm's TableQuery: conditions on the columns of one table.
package io.realm.internal;

import io.realm.Case;

import java.util.ArrayList;
import java.util.Objects;
import java.util.function.Predicate;

public class TableQuery {
    final Table t;
    final ArrayList<Predicate<Object[]>> p = new ArrayList<>();

    TableQuery(Table t) {
        this.t = t;
    }

    // equalTo on a string (matched exactly)
    public TableQuery b(long[] cols, long[] tables, String v, Case c) {
        return w(cols, v, false);
    }

    // equalTo on an integer
    public TableQuery a(long[] cols, long[] tables, long v) {
        return w(cols, v, false);
    }

    // isNull
    public TableQuery e(long[] cols, long[] tables) {
        return w(cols, null, false);
    }

    // The value at the last column key equals v (or not, when not is set)
    public TableQuery w(long[] cols, Object v, boolean not) {
        int c = (int) cols[cols.length - 1];
        p.add(row -> {
            Object x = row[c];
            boolean eq = x instanceof Number && v instanceof Number
                    ? ((Number) x).longValue() == ((Number) v).longValue() : Objects.equals(x, v);
            return eq != not;
        });
        return this;
    }

    boolean m(Object[] row) {
        for (Predicate<Object[]> q : p) {
            if (!q.test(row)) return false;
        }
        return true;
    }
}
