// Stand-in for Realm's Row.
package io.realm.internal;

/**
 * Declares only five of Realm's Row methods.
 */
public interface Row {
    String getString(long col);

    void setString(long col, String value);

    void setNull(long col);

    Table getTable();

    long getObjectKey();
}
