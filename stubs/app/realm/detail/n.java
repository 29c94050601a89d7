// Stand-in for Realm under its build name app.realm.detail.n (below d.b.n and io.realm.Realm).
package app.realm.detail;

public class n extends d.b.n {
    public n(q config) {
        super(config);
    }
}
