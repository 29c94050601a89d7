// Stand-in for Fresco's FLog (build name c.d.d.e.a_2): l logs a warning.
package c.d.d.e;

import android.util.Log;

public class a_2 {
    public static void l(Class<?> cls, String msg) {
        Log.w(cls.getSimpleName(), msg);
    }
}
