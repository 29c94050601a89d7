/*
 * A stateless shared window-insets listener that passes each insets change to
 * DownloadTabsFragment.applyTopPadding and returns the insets as received. The private constructor
 * leaves INSTANCE as the only object.
 */
package app.download;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

/**
 * Window insets listener delegating to DownloadTabsFragment
 */
public final class ViewInsetsListener implements OnApplyWindowInsetsListener {
  public static final ViewInsetsListener INSTANCE = new ViewInsetsListener();

  private ViewInsetsListener() {
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
    DownloadTabsFragment.applyTopPadding(v, insets);
    return insets;
  }
}
