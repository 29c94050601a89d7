/*
 * Base fragment that inflates getLayoutId once, calls initView on that view, and returns the same
 * view each time the fragment's view is created again. It calls OkVolley.cancel with its class
 * when destroyed and offers a throttled way to start activities from the application context.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralvolin.okvolley.OkVolley;
import com.xyz.player.PlayerApp;

public abstract class BaseFragment extends Fragment {

	public View rootView;
	public BaseActivity listener;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The host activity must be a BaseActivity, or this cast throws.
		this.listener = (BaseActivity) getActivity();

		// initView runs only on first inflation, not on later onCreateView calls while this
		// fragment object lives.
		if (rootView == null) {
			rootView = inflater.inflate(getLayoutId(), container, false);
			initView(rootView);
		}

		// A reused view may still be attached to its old container; it is detached first because a
		// view can have only one parent.
		if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		OkVolley.cancel(getClass());
	}

	public Resources getAppResources() {
		return PlayerApp.instance.getResources();
	}

	@LayoutRes
	public abstract int getLayoutId();
	public abstract void initView(View rootView);

	public static long lastClickTime;

	// Ignores calls that come within a second of the previous one
	public void startActivityThrottled(Bundle extras, Class cls) {
		// lastClickTime is static, so the one-second window is shared by all fragments. Example:
		// calls at t, t+800 ms and t+1700 ms: the first starts the activity, the second is
		// ignored, and the third is ignored too, because the ignored call moved the timestamp and
		// the gap is only 900 ms.
		long currentTimeMillis = System.currentTimeMillis();
		if (currentTimeMillis - lastClickTime > 1000) {
			Intent intent = new Intent(PlayerApp.instance, cls);
			intent.putExtras(extras);
			startActivity(intent);
		}
		lastClickTime = currentTimeMillis;
	}
}
