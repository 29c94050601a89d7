// Shim for androidx.core.content.ContextCompat (build name a.i.b.a_2): b = getColor.
package a.i.b;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a_2 extends ContextCompat {
    public static int b(Context context, int colorRes) {
        return getColor(context, colorRes);
    }
}
