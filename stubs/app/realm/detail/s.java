// Stand-in for Realm's RealmModel under its build name app.realm.detail.s.
package app.realm.detail;

public interface s extends d.b.s {
}
