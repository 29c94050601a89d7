/*
 * Home tab host with five fixed category tabs, each a HomeListFragment told its category through a
 * tab_tag argument, and a root view padded below the status bar.
 */
package app.home;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.LazyTabFragment;

import com.xyz.newplayer.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends LazyTabFragment {

    public static final String[] tabTitles = new String[]{
            "精选", "美剧", "韩剧", "日剧", "泰剧"
    };

    @Override
    public int getLayoutId() {
        return R.layout.fg_home;
    }

    @Override
    public String[] createTitles() {
        return tabTitles;
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);

        ViewCompat.setOnApplyWindowInsetsListener(parentView.findViewById(R.id.root_view),
                (view, wi) -> applyTopPadding(view, wi));
    }

    /**
     * Sets the top padding to the system-window inset and zeroes the other three sides, then
     * returns the insets unchanged; WindowInsetsListener reuses it.
     */
    public static WindowInsetsCompat applyTopPadding(View v, WindowInsetsCompat wi) {
        v.setPadding(0, wi.getSystemWindowInsetTop(), 0, 0);
        return wi;
    }

    @Override
    public List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            Fragment fragment = new HomeListFragment();
            Bundle args = new Bundle();
            // Tags start at -1: the first tab gets "-1", the second "0" and the fifth "3".
            args.putString("tab_tag", String.valueOf(i - 1));
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        return fragments;
    }
}
