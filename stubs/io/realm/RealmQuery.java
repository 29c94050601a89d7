// Stand-in for Realm's RealmQuery: conditions and sort on one model class's table.
package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.List;

public class RealmQuery<E> {
    final BaseRealm realm;
    final Class<E> clazz;
    final Table table;
    final TableQuery query;
    final DescriptorOrdering queryDescriptors = new DescriptorOrdering();

    public RealmQuery(BaseRealm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        table = realm.schema.getTable(clazz);
        query = table.where();
    }

    public RealmQuery<E> equalTo(String field, String value) {
        // No field type check is made, where Realm throws for a value of the wrong type.
        query.addCondition(new long[]{table.getColumnKey(field)}, value, false);
        return this;
    }

    public RealmQuery<E> equalTo(String field, long value) {
        query.addCondition(new long[]{table.getColumnKey(field)}, value, false);
        return this;
    }

    public RealmQuery<E> notEqualTo(String field, long value) {
        query.addCondition(new long[]{table.getColumnKey(field)}, value, true);
        return this;
    }

    public RealmQuery<E> sort(String field, Sort order) {
        // The order argument is ignored, so results always sort ascending, while Realm also sorts
        // descending.
        queryDescriptors.sortColumnKey = table.getColumnKey(field);
        return this;
    }

    public List<E> findAll() {
        realm.checkIfValid();
        realm.checkAllowQueriesOnUiThread();
        return new RealmResults<>(realm, OsResults.createFromQuery(realm.sharedRealm, query, queryDescriptors), clazz);
    }

    public E findFirst() {
        List<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }
}
