// Stand-in for Realm's OsObjectSchemaInfo: a class's stored fields, expected (built) or read from its table.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;

public class OsObjectSchemaInfo {
    public Table table;
    public final ArrayList<String> propertyNames = new ArrayList<>();

    public OsObjectSchemaInfo(long ptr) {
        table = (Table) Table.ptr(ptr);
    }

    OsObjectSchemaInfo() {
    }

    public static class Builder {
        final OsObjectSchemaInfo info = new OsObjectSchemaInfo();

        public Builder(String className, boolean embedded, int properties, int computed) {
        }

        /**
         * Keeps only the name, while Realm's builder also records type, key, index and
         * nullability.
         */
        public void addPersistedProperty(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
            info.propertyNames.add(name);
        }

        public OsObjectSchemaInfo build() {
            return info;
        }
    }
}
