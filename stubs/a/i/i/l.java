// Shim for androidx.core.view.OnApplyWindowInsetsListener (build name a.i.i.l): a(view, insets).
package a.i.i;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface l extends OnApplyWindowInsetsListener {
    y a(View view, y insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return a(view, new y(insets));
    }
}
