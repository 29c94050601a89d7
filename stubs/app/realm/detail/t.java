// Stand-in for Realm's RealmObject under its build name app.realm.detail.t.
package app.realm.detail;

public abstract class t extends d.b.t {
}
