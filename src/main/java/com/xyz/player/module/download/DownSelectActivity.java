/*
 * Lets the user pick episodes of one item to download. initData reads the id, title, image and
 * episode list sent by DetailActivity, and marks as selected each episode that already has a
 * DownMd row with the same download id. A tap on one episode, or on select-all, turns unselected
 * episodes that have a down address into DownMd tasks via buildDownTask and hands them to
 * DownService, and the selected flag stops an episode being added twice. buildDownTask sets the
 * local directory, file name and path under the shared AppHelper.downloadDir, which it fills in on
 * first use.
 */
package com.xyz.player.module.download;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseActivity;
import app.ui.BaseRecyclerAdapter;
import app.download.EpisodeAdapter;


import com.gyf.immersionbar.ImmersionBar;
import com.xyz.newplayer.R;
import com.xyz.player.AppHelper;
import com.xyz.player.PlayerApp;
import com.xyz.player.data.model.DownMd;
import com.xyz.player.data.model.EpisodeMd;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownSelectActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    public String detailId;
    public String detailTitle;
    public String detailImg;
    public List<EpisodeMd> episodes;
    public EpisodeAdapter adapter;
    /**
     * Rebuilt on every select-all, so it holds only the tasks from that click.
     */
    public ArrayList<DownMd> selectedTasks = new ArrayList<>();

    /**
     * Pads the root view's top by the system window inset so that content starts below the status
     * bar, then passes the insets on unchanged.
     */
    public static WindowInsetsCompat applyTopInset(View insetRoot, WindowInsetsCompat insets) {
        insetRoot.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
        return insets;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_down_select;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true, 0.2F);
        statusBar.init();
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_view), DownSelectActivity::applyTopInset);
        findViewById(R.id.back).setOnClickListener(this);
        RecyclerView listView = findViewById(R.id.list_view);
        findViewById(R.id.select_all).setOnClickListener(this);
        findViewById(R.id.see_select).setOnClickListener(this);
        listView.setLayoutManager(new GridLayoutManager(PlayerApp.instance, 4));
        adapter = new EpisodeAdapter();
        adapter.itemClickListener = this;
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        detailId = intent.getStringExtra("detail_id");
        detailTitle = intent.getStringExtra("detail_title");
        detailImg = intent.getStringExtra("detail_img");
        episodes = intent.getParcelableArrayListExtra("down_select");
        // With no episodes the adapter stays empty and no lookups run.
        if (episodes == null || episodes.isEmpty()) {
            return;
        }
        // Mark episodes that already have a download task
        for (EpisodeMd episodeMd : episodes) {
            String zhuti = episodeMd.zhuti;
            String downId = AppHelper.downloadId(detailId, zhuti);
            boolean exists = false;
            // One query per episode. A failed query counts as "no task", so that episode stays
            // selectable.
            try {
                Realm realm = PlayerApp.realm;
                realm.checkIfValid();
                RealmQuery query = new RealmQuery<>(realm, DownMd.class);
                query.equalTo("downId", downId);
                if (query.findFirst() != null) {
                    exists = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            episodeMd.selected = exists;
        }
        adapter.setItems(episodes);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.select_all == id) {
            if (adapter == null || episodes == null || episodes.isEmpty()) {
                return;
            }
            selectedTasks.clear();
            for (EpisodeMd episodeMd : episodes) {
                // Skips episodes that already have a task and those with no down address.
                if (episodeMd.selected || TextUtils.isEmpty(episodeMd.down)) {
                    continue;
                }
                DownMd downMd = buildDownTask(episodeMd);
                // The flag is set before the stored-task check below, so the grid shows these
                // episodes as added even if some are filtered out.
                episodeMd.selected = true;
                selectedTasks.add(downMd);
            }
            adapter.notifyDataSetChanged();
            if (selectedTasks.isEmpty()) {
                AppHelper.toast("没有可添加的任务");
                return;
            }
            // Drop tasks that are already stored
            RealmResults downLoadedResults = null;
            try {
                Realm realm = PlayerApp.realm;
                realm.checkIfValid();
                DescriptorOrdering ordering = new DescriptorOrdering();
                // A plain query over the whole DownMd table, with no filter and no sort.
                TableQuery query = !RealmModel.class.isAssignableFrom(DownMd.class) ? null
                        : realm.schema.getSchemaForClass(DownMd.class).table.where();
                realm.checkIfValid();
                realm.checkAllowQueriesOnUiThread();
                OsResults results = OsResults.createFromQuery(realm.sharedRealm, query, ordering);
                RealmResults allDownloads = new RealmResults<>(realm, results, DownMd.class);
                allDownloads.baseRealm.checkIfValid();
                OsResults osResults = allDownloads.osResults;
                if (!osResults.loaded) {
                    OsResults.nativeEvaluateQueryIfNeeded(osResults.nativePtr, false);
                    osResults.notifyChangeListeners(0L);
                }
                downLoadedResults = allDownloads;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // removeAll drops every new task that equals a stored one. If the query failed, all
            // tasks are kept.
            if (downLoadedResults != null) selectedTasks.removeAll(downLoadedResults);
            if (selectedTasks.isEmpty()) {
                AppHelper.toast("当前任务已添加");
                return;
            }
            DownService.addTasks(selectedTasks);
            AppHelper.toast("任务添加成功");
        } else if (R.id.see_select == id) {
            openActivity(DownManagerActivity.class);
        } else if (R.id.back == id) {
            finish();
        }
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter was given this same list, so adapter positions index into episodes directly.
        EpisodeMd episodeMd = episodes.get(position);
        if (episodeMd.selected) {
            AppHelper.toast("当前任务已添加");
            return;
        }
        if (TextUtils.isEmpty(episodeMd.down)) {
            AppHelper.toast("当前剧集暂不能下载");
            return;
        }
        DownService.addTask(buildDownTask(episodeMd));
        episodeMd.selected = true;
        adapter.notifyItemChanged(position);
        AppHelper.toast("任务添加成功");
    }

    /**
     * Worked example: with detailTitle "A/B" and zhuti "01", localDir is downloadDir + "A_B" + a
     * separator, and localName is "01.mp4".
     */
    public final DownMd buildDownTask(EpisodeMd episodeMd) {
        DownMd downMd = new DownMd();
        downMd.realmSet$videoId(detailId);
        downMd.realmSet$zhuti(episodeMd.zhuti);
        downMd.realmSet$title(detailTitle);
        downMd.realmSet$img(detailImg);
        downMd.realmSet$downLoadPath(episodeMd.down);
        downMd.realmSet$createTime(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();

        // downloadDir is static and set only once: the app's external files dir plus "video" and a
        // separator when that dir exists, otherwise the cache dir with the same suffix.
        if (TextUtils.isEmpty(AppHelper.downloadDir)) {
            File videoDir = PlayerApp.instance.getExternalFilesDir(null);
            if (videoDir != null) {
                AppHelper.downloadDir = videoDir.getAbsolutePath() + File.separator + "video" + File.separator;
            } else {
                AppHelper.downloadDir = PlayerApp.instance.getCacheDir().getAbsolutePath() + File.separator + "video" + File.separator;
            }
        }
        builder.append(AppHelper.downloadDir).append(fileNameOf(detailTitle)).append(File.separator);
        downMd.realmSet$localDir(builder.toString());
        downMd.realmSet$localName(fileNameOf(episodeMd.zhuti) + ".mp4");
        builder.setLength(0);
        builder.append(downMd.realmGet$localDir()).append(File.separator).append(downMd.realmGet$localName());
        downMd.realmSet$localPath(builder.toString());
        downMd.createDownId();
        return downMd;
    }

    /**
     * Replaces slashes and backslashes with "_", so a name cannot add path levels, and prefixes
     * "." or ".." with "_", so it cannot name the current or parent directory. For example, "../x"
     * becomes ".._x" and ".." becomes "_..". A null name becomes "null" through String.valueOf.
     */
    private static String fileNameOf(String name) {
        String fileName = String.valueOf(name).replace('/', '_').replace('\\', '_');
        return ".".equals(fileName) || "..".equals(fileName) ? "_" + fileName : fileName;
    }
}
