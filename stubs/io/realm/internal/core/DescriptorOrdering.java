// Stand-in for Realm's DescriptorOrdering: the sort of a query's results.
package io.realm.internal.core;

public class DescriptorOrdering {
    // Column key to sort by (ascending), -1 for none
    public long sortColumnKey = -1;
}
