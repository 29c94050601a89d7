/*
 * Shared stateless listener that pads a view's top by the system-window inset through
 * HomeFragment.applyTopPadding and passes the insets on unchanged.
 */
package app.home;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public static final WindowInsetsListener INSTANCE = new WindowInsetsListener();

    private WindowInsetsListener() {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat wi) {
        HomeFragment.applyTopPadding(view, wi);
        return wi;
    }
}
