// Stand-in for Realm's Sort: the order of sorted results.
package io.realm;

public enum Sort {
    ASCENDING
}
