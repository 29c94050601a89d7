/*
 * Builds the main screen: a status bar with dark icons, a bottom-inset listener on the root view,
 * and a bottom tab layout tied to four fragments. initView finds the tab layout and installs the
 * inset listener. initData then fills the fragment list and the tab-entry list and hands both to
 * the tab layout, which shows the selected fragment in the fg_content container. initData uses
 * tabLayout, so initView must run before it.
 */
package com.xyz.player;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.BaseActivity;
import app.collect.ui.CollectFragment;
import app.download.DownloadTabsFragment;
import app.home.HomeFragment;
import app.search.SearchFragment;
import app.ui.TagItem;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.xyz.newplayer.R;

import java.util.ArrayList;

/**
 * Tab host for the four main screens; tab clicks come back through onTabSelect and onTabReselect,
 * which leave the shown fragment to the tab layout.
 */
public class MainActivity extends BaseActivity implements OnTabSelectListener {


    /**
     * This list runs parallel to tabItems: index i of each list is the same tab, so both must be
     * filled in the same order.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    /**
     * Null until initView assigns it.
     */
    public CommonTabLayout tabLayout;

    // Pads the root view so the content stays above the bottom system inset
    public static WindowInsetsCompat applyBottomInset(View view, WindowInsetsCompat insets) {
        // Only the bottom edge gets padding. Left, top and right are reset to 0 on every inset
        // pass, which replaces any padding set in the layout.
        view.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
        // Returning the insets unchanged lets them keep being dispatched to child views.
        return insets;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true, 0.2f);
        // init applies the settings made above, so it has to come after them.
        statusBar.init();

        tabLayout = findViewById(R.id.tab_bottom);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_root), MainActivity::applyBottomInset);

    }


    @Override
    public void initData() {

        // Clearing first keeps each list at four entries if initData runs again, instead of
        // appending duplicates.
        fragments.clear();
        tabItems.clear();
        fragments.add(new HomeFragment());
        fragments.add(new SearchFragment());
        fragments.add(new CollectFragment());
        fragments.add(new DownloadTabsFragment());

        tabItems.add(new TagItem("首页", R.drawable.home_selected, R.drawable.home_normal));
        tabItems.add(new TagItem("搜索", R.drawable.search_selected, R.drawable.search_normal));
        tabItems.add(new TagItem("收藏", R.drawable.collect_selected, R.drawable.collect_normal));
        tabItems.add(new TagItem("缓存", R.drawable.down_selected, R.drawable.down_normal));

        // Passing the fragments and the container id lets the tab layout swap fragments inside
        // fg_content by itself on each tab change.
        tabLayout.setTabData(tabItems, this, R.id.fg_content, fragments);
        // Index 0, the HomeFragment, is shown first.
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(this);
    }


    @Override
    public void initListener() {
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {

    }
}
