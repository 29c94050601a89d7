// Stand-in for an unnamed logging library's logger (build name c.c.a.c_2): a line or a throwable to android.util.Log.
package c.c.a;

import android.util.Log;

public class c_2 {
    public static b_2 b = new b_2();

    public static void a(String message) {
        if (b.a) {
            Log.d(b.b, String.valueOf(message));
        }
    }

    public static void a(Throwable t) {
        if (b.a) {
            Log.e(b.b, String.valueOf(t), t);
        }
    }
}
