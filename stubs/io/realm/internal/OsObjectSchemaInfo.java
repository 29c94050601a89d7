// Stand-in for Realm's OsObjectSchemaInfo: a class's stored fields, expected (built) or read from its table.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;

public class OsObjectSchemaInfo {
    public Table t;
    public final ArrayList<String> p = new ArrayList<>();

    public OsObjectSchemaInfo(long ptr) {
        t = (Table) Table.ptr(ptr);
    }

    OsObjectSchemaInfo() {
    }

    public static class Builder {
        final OsObjectSchemaInfo o = new OsObjectSchemaInfo();

        public Builder(String className, boolean embedded, int properties, int computed) {
        }

        public void a(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
            o.p.add(name);
        }

        public OsObjectSchemaInfo b() {
            return o;
        }
    }
}
