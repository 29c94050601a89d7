/*
 * Hands window insets to MainActivity.applyBottomInset for the view they are applied to and
 * returns the same insets object; the private constructor leaves INSTANCE as the one shared
 * listener.
 */
package app;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

import com.xyz.player.MainActivity;

public final class InsetsListener implements OnApplyWindowInsetsListener {

	public static final InsetsListener INSTANCE = new InsetsListener();

	private InsetsListener() {
	}

	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
		MainActivity.applyBottomInset(view, insets);
		return insets;
	}
}
