// Shim for androidx.core.view.WindowInsetsCompat (build name a.i.i.y): e() top, b() bottom system inset.
package a.i.i;

import androidx.core.view.WindowInsetsCompat;

public class y extends WindowInsetsCompat {
    public y(WindowInsetsCompat insets) {
        super(insets);
    }

    public int e() {
        return getSystemWindowInsetTop();
    }

    public int b() {
        return getSystemWindowInsetBottom();
    }
}
