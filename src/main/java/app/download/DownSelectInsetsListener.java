package app.download;

import a.i.i.l;
import a.i.i.y;

import android.view.View;

import com.xyz.player.module.download.DownSelectActivity;

// window insets listener delegating to DownSelectActivity
public final class DownSelectInsetsListener implements l {
  /**
   * Stateless shared instance. It hands the view and insets to DownSelectActivity.applyTopInset
   * and returns the insets unchanged.
   */
  public static final DownSelectInsetsListener INSTANCE = new DownSelectInsetsListener();

  private DownSelectInsetsListener() {
  }

  @Override
  public final y a(View v, y insets) {
    DownSelectActivity.applyTopInset(v, insets);
    return insets;
  }
}
