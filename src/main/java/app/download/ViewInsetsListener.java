package app.download;

import a.i.i.l;
import a.i.i.y;

import android.view.View;

/**
 * Window insets listener delegating to DownloadPage
 */
public final class ViewInsetsListener implements l {
  /**
   * Stateless, so one shared instance serves every view. The insets are passed on unchanged after
   * the padding is applied.
   */
  public static final ViewInsetsListener INSTANCE = new ViewInsetsListener();

  private ViewInsetsListener() {
  }

  @Override
  public final y a(View v, y insets) {
    DownloadTabsFragment.applyTopPadding(v, insets);
    return insets;
  }
}
