// Stand-in for Realm's RealmSchema with the mediator's part: a table per model
// class; DetailData goes through its generated proxy, DownMd is read and written field by field.
package io.realm;

import com.xyz.player.data.DetailData;

import io.realm.annotations.Ignore;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnIndices;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class RealmSchema {
    final BaseRealm realm;
    public ColumnIndices columnIndices;

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    public Table getTable(Class<?> c) {
        // Makes a table on first use of any class, where Realm throws for a class outside its
        // schema, and a table loaded from the file keeps its saved columns without Realm's
        // migration check.
        return realm.sharedRealm.table(c.getSimpleName(), () -> c == DetailData.class ? com_xyz_player_data_DetailDataRealmProxy.expectedObjectSchemaInfo.propertyNames : names(c));
    }

    public RealmObjectSchema getSchemaForClass(Class<?> c) {
        return new ImmutableRealmObjectSchema(this, getTable(c));
    }

    // Reads the proxies' column keys once
    public void loadColumnIndices() {
        if (columnIndices != null) return;
        getTable(DetailData.class);
        columnIndices = new ColumnIndices();
        columnIndices.classToColumnInfoMap.put(DetailData.class, com_xyz_player_data_DetailDataRealmProxy.createColumnInfo(new OsSchemaInfo(realm.sharedRealm)));
    }

    // The managed object of a row
    public Object obj(Class<?> c, long key) {
        Table tb = getTable(c);
        Table.UncheckedRow row = new Table.UncheckedRow(tb, key);
        if (c == DetailData.class) {
            loadColumnIndices();
            BaseRealm.RealmObjectContext ctx = BaseRealm.objectContext.get();
            ctx.realm = realm;
            ctx.row = row;
            ctx.columnInfo = columnIndices.getColumnInfo(c);
            try {
                return new com_xyz_player_data_DetailDataRealmProxy();
            } finally {
                BaseRealm.objectContext.remove();
            }
        }
        // Unlike a Realm proxy, this object takes the row's values once and does not follow later
        // reads or writes of the row.
        RealmObject o = (RealmObject) make(c);
        o.realmRow = row;
        try {
            for (Field fd : fields(c)) {
                Object v = tb.get(key, tb.getColumnKey(fd.getName()));
                if (fd.getType() == byte.class) fd.setByte(o, ((Number) v).byteValue());
                else if (v != null || !fd.getType().isPrimitive()) fd.set(o, v);
            }
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
        return o;
    }

    // Insert or update
    public void put(Object o) {
        realm.sharedRealm.checkInTransaction();
        if (o instanceof DetailData) {
            com_xyz_player_data_DetailDataRealmProxy.insertOrUpdate((Realm) realm, (DetailData) o, new HashMap<>());
            return;
        }
        Table tb = getTable(o.getClass());
        try {
            // DownMd rows are keyed by downId
            Object id = o.getClass().getField("downId").get(o);
            long key = tb.find(tb.getColumnKey("downId"), id);
            if (key < 0) key = tb.add();
            for (Field fd : fields(o.getClass())) {
                Object v = fd.get(o);
                tb.set(tb.getColumnKey(fd.getName()), key, v instanceof Number ? (Object) ((Number) v).longValue() : v);
            }
        } catch (ReflectiveOperationException e) {
            throw new RealmException(e.toString());
        }
    }

    public void putAll(Collection<? extends RealmModel> c) {
        realm.sharedRealm.checkInTransaction();
        if (!c.isEmpty() && c.iterator().next() instanceof DetailData) {
            com_xyz_player_data_DetailDataRealmProxy.insertOrUpdate((Realm) realm, c.iterator(), new HashMap<>());
        } else {
            for (Object o : c) put(o);
        }
    }

    // An unmanaged copy
    public Object copy(Object o) {
        if (o instanceof DetailData) return com_xyz_player_data_DetailDataRealmProxy.createDetachedCopy((DetailData) o, 0, Integer.MAX_VALUE, new HashMap<>());
        Object c = make(o.getClass());
        try {
            for (Field fd : fields(o.getClass())) fd.set(c, fd.get(o));
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
        return c;
    }

    static Object make(Class<?> c) {
        try {
            return c.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException(e.toString());
        }
    }

    // Stored fields: the class's own, not static, transient or @Ignore
    static List<Field> fields(Class<?> c) {
        ArrayList<Field> list = new ArrayList<>();
        for (Field fd : c.getDeclaredFields()) {
            int mod = fd.getModifiers();
            if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !fd.isSynthetic()
                    && !fd.isAnnotationPresent(Ignore.class)) list.add(fd);
        }
        return list;
    }

    static List<String> names(Class<?> c) {
        ArrayList<String> list = new ArrayList<>();
        for (Field fd : fields(c)) list.add(fd.getName());
        return list;
    }
}
