// Stand-in for Realm's RealmModel (build names d.b.s, app.realm.detail.s).
package d.b;

public interface s {
}
