// Shim for static helpers merged under build name a.x.s: g0 dp to px, t0 colour list of a resource, z checkNotNull, E checkState.
package a.x;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

public final class s {
    public static int g0(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static ColorStateList t0(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    public static <T> T z(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    public static void E(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
