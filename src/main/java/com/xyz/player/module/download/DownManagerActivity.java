/*
 * Fills fg_content with a DownloadTabsFragment whose arguments carry "down_from_manager" set to
 * true, and switches the status bar to dark text.
 */
package com.xyz.player.module.download;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.ui.BaseActivity;
import app.download.DownloadTabsFragment;

import com.gyf.immersionbar.ImmersionBar;
import com.xyz.newplayer.R;

public class DownManagerActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_down_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        DownloadTabsFragment downloadTabsFragment = new DownloadTabsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("down_from_manager", true);
        downloadTabsFragment.setArguments(bundle);
        // Using replace rather than add means a repeated initData still leaves just one fragment
        // in the container.
        beginTransaction.replace(R.id.fg_content, downloadTabsFragment);
        beginTransaction.commit();
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true, 0.2F);
        statusBar.init();
    }

    @Override
    public void onReady() {

    }
}
