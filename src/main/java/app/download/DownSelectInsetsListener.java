/*
 * A stateless window-insets listener that passes every insets change to
 * DownSelectActivity.applyTopInset and returns the insets as received. It holds no fields, so the
 * single INSTANCE is shared; the private constructor stops other instances from being made.
 */
package app.download;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

import com.xyz.player.module.download.DownSelectActivity;

// window insets listener delegating to DownSelectActivity
public final class DownSelectInsetsListener implements OnApplyWindowInsetsListener {
  public static final DownSelectInsetsListener INSTANCE = new DownSelectInsetsListener();

  private DownSelectInsetsListener() {
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
    DownSelectActivity.applyTopInset(v, insets);
    // The insets are returned unchanged, so they are not consumed and still reach child views.
    return insets;
  }
}
