package app;

import a.i.i.l;
import a.i.i.y;

import android.view.View;

import com.xyz.player.MainActivity;

/**
 * Holds no state, so this one shared instance serves every view.
 */
public final class InsetsListener implements l {

	public static final InsetsListener INSTANCE = new InsetsListener();

	private InsetsListener() {
	}

	@Override // a.i.i.l
	public final y a(View view, y insets) {
		MainActivity.applyBottomInset(view, insets);
		return insets;
	}
}
