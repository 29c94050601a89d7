/*
 * Gives each screen a fixed setup path: the subclass's layout is set and the optional state view
 * and retry button are wired before any subclass hook runs, so initView can already use stateView.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.kennyc.view.MultiStateView;
import com.xyz.newplayer.R;

/**
 * Sets the layout, then runs initView, initListener, initData and onReady in that order. A
 * multi_state_view in the layout becomes stateView, and its refresh view retries.
 */
public abstract class BaseActivity extends FragmentActivity {

    public MultiStateView stateView;
    public long lastClickTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        stateView = findViewById(R.id.multi_state_view);
        // findViewById returns null when the layout lacks the id, so a screen without these views
        // gets a null stateView and no retry tap.
        View refresher = findViewById(R.id.refresh);
        if (refresher != null) {
            refresher.setOnClickListener(v -> {
                if (stateView != null) {
                    // The loading view is shown before onRetry, so the screen leaves the error
                    // state even when onRetry does nothing, as the default does.
                    stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                }
                onRetry();
            });
        }
        initView(savedInstanceState);
        initListener();
        initData();
        onReady();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public void initListener() {
    }

    public abstract void initData();

    public void onReady() {
    }

    public void onRetry() {
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
