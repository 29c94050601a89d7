// Stand-in for Realm's TableQuery: conditions on the columns of one table.
package io.realm.internal;

import io.realm.Case;

import java.util.ArrayList;
import java.util.Objects;
import java.util.function.Predicate;

public class TableQuery {
    final Table table;
    final ArrayList<Predicate<Object[]>> conditions = new ArrayList<>();

    TableQuery(Table table) {
        this.table = table;
    }

    // equalTo on a string (matched exactly)
    public TableQuery equalTo(long[] cols, long[] tables, String v, Case c) {
        return addCondition(cols, v, false);
    }

    // equalTo on an integer
    public TableQuery equalTo(long[] cols, long[] tables, long v) {
        return addCondition(cols, v, false);
    }

    public TableQuery isNull(long[] cols, long[] tables) {
        return addCondition(cols, null, false);
    }

    // The value at the last column key equals v (or not, when not is set)
    public TableQuery addCondition(long[] cols, Object v, boolean not) {
        int c = (int) cols[cols.length - 1];
        conditions.add(row -> {
            Object x = row[c];
            boolean eq = x instanceof Number && v instanceof Number
                    ? ((Number) x).longValue() == ((Number) v).longValue() : Objects.equals(x, v);
            return eq != not;
        });
        return this;
    }

    boolean matches(Object[] row) {
        for (Predicate<Object[]> q : conditions) {
            if (!q.test(row)) return false;
        }
        return true;
    }
}
