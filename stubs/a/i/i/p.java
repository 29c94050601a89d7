// Shim for androidx.core.view.ViewCompat (build name a.i.i.p): h0 = setOnApplyWindowInsetsListener.
package a.i.i;

import android.view.View;

import androidx.core.view.ViewCompat;

public class p extends ViewCompat {
    public static void h0(View view, l listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }
}
