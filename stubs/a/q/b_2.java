// Shim for androidx.multidex.MultiDexApplication (build name a.q.b_2).
package a.q;

import androidx.multidex.MultiDexApplication;

public class b_2 extends MultiDexApplication {
}
