// Stand-in for Realm's OsSchemaInfo: the schema of an open store (its tables).
package io.realm.internal;

public class OsSchemaInfo {
    public final long nativePtr;

    public OsSchemaInfo(OsSharedRealm realm) {
        nativePtr = Table.reg(realm);
    }

    // The pointer of a table, which OsObjectSchemaInfo reads as its schema
    public static long nativeGetObjectSchemaInfo(long p, String className) {
        return ((OsSharedRealm) Table.ptr(p)).tables.get(className).nativePtr;
    }
}
