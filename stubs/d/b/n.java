// Stand-in for Realm under its build name d.b.n (app.realm.detail.n below it): init, the default
// configuration and the build-named calls.
package d.b;

import android.content.Context;

import app.realm.detail.q;

import io.realm.Realm;

import java.util.List;

public class n extends Realm {
    public static final Object k_2 = new Object();
    // Default configuration, guarded by k_2
    public static q l;

    public n(q config) {
        super(config);
    }

    // init: the context whose files dir holds the store
    public static void n(Context context) {
        Context app = context.getApplicationContext();
        h_2 = app != null ? app : context;
    }

    // setDefaultConfiguration
    public static void q(q config) {
        synchronized (k_2) {
            l = config;
        }
    }

    // beginTransaction
    public void c() {
        beginTransaction();
    }

    // commitTransaction
    public void f() {
        commitTransaction();
    }

    // insertOrUpdate
    public void p(s object) {
        insert(object);
    }

    // copyFromRealm
    public <E extends s> List<E> l(Iterable<E> objects) {
        return copyFromRealm(objects);
    }
}
