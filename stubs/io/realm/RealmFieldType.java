// Stand-in for Realm's RealmFieldType: the column types the code names.
package io.realm;

public enum RealmFieldType {
    INTEGER, STRING
}
