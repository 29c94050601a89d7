// Stand-in for Realm's Case: string matching in queries (the store compares exactly).
package io.realm;

public enum Case {
    SENSITIVE
}
