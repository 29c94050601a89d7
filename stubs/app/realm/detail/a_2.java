// Stand-in for Realm's BaseRealm under its build name app.realm.detail.a_2 (d.b.a_2 below it).
package app.realm.detail;

import android.content.Context;

public abstract class a_2 {
    // The application context given to init
    public static Context h_2;
}
