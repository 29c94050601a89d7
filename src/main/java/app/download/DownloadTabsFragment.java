/*
 * Tab host with two pages: stored downloads and downloads in progress. It pads its root view below
 * the status bar. A back button that closes the activity shows only when the fragment gets a true
 * down_from_manager argument. initView reads that flag and createFragments passes it on to the
 * in-progress page.
 */
package app.download;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.LazyTabFragment;

import com.xyz.newplayer.R;

import java.util.ArrayList;
import java.util.List;

public class DownloadTabsFragment extends LazyTabFragment {
    /**
     * Order matches createFragments: index 0 is DownManageFragment, index 1 is
     * DownloadingFragment.
     */
    public final String[] tabTitles = {"已缓存", "正在缓存"};
    public boolean downFromManager;

    @Override
    public int getLayoutId() {
        return R.layout.fg_down;
    }

    @Override
    public String[] createTitles() {
        return tabTitles;
    }

    public static WindowInsetsCompat applyTopPadding(View v, WindowInsetsCompat wi) {
        v.setPadding(0, wi.getSystemWindowInsetTop(), 0, 0);
        return wi;
    }

    @Override
    public void initView(View parentView) {
        ViewCompat.setOnApplyWindowInsetsListener(parentView.findViewById(R.id.root_view), (view, wi)
                -> applyTopPadding(view, wi));
        super.initView(parentView);
        Bundle args = getArguments();
        // Without arguments the flag stays false, so the back button is hidden.
        if (args != null) {
            downFromManager = args.getBoolean("down_from_manager", false);
        }

        View backBtn = parentView.findViewById(R.id.back);
        backBtn.setVisibility(downFromManager ? View.VISIBLE : View.GONE);
        backBtn.setOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity != null) activity.finish();
        });
    }

    @Override
    public List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DownManageFragment());
        DownloadingFragment fragment = new DownloadingFragment();
        Bundle args = new Bundle();
        // The value passed on is whatever downFromManager holds when this runs; before initView
        // reads the argument it is false.
        args.putBoolean("down_from_manager", downFromManager);
        fragment.setArguments(args);
        fragments.add(fragment);
        return fragments;
    }
}
