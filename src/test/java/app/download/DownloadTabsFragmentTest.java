/*
 * Builds the download manager screen in Robolectric and checks its two tabs: the cached tab at
 * index 0 and the downloading tab at index 1. tab opens DownManagerActivity, waits for
 * DownloadTabsFragment's pager adapter, selects a page and keeps that page's RecyclerView in list,
 * which texts and row then read. Tasks come from the statically imported Downloads helpers and the
 * DownService they return. The downloading test binds that same service, so the tab reaches the
 * instance the tasks were added to.
 */
package app.download;

import static com.xyz.player.module.download.Downloads.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xyz.newplayer.R;
import com.xyz.player.*;
import com.xyz.player.data.model.DownMd;
import com.xyz.player.module.download.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.*;

/**
 * The h1000dp qualifier gives a tall screen, so every test row can be laid out as a child of the
 * list at once, which texts relies on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DownloadTabsFragmentTest {
    RecyclerView list;

    /**
     * Runs after every test, including failed ones, and calls release, which the downloading test
     * also calls partway through.
     */
    @After
    public void open() {
        release();
    }

    Fragment tab(int tab) {
        DownManagerActivity a = Robolectric.buildActivity(DownManagerActivity.class).setup().get();
        DownloadTabsFragment tabs = (DownloadTabsFragment) a.getSupportFragmentManager().findFragmentById(R.id.fg_content);
        // Selecting a page before the adapter is set would have no pages to select.
        Host.waitFor(() -> tabs.viewPager.getAdapter() != null);
        tabs.viewPager.setCurrentItem(tab);
        list = tabs.fragments.get(tab).getView().findViewById(R.id.list_view);
        return tabs.fragments.get(tab);
    }

    /**
     * Joins with commas the texts under the given id in each laid-out row, in child order; three
     * cached rows give "第01集,第02集,第03集".
     */
    String texts(int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.addAll(Host.texts(list.getChildAt(i).findViewById(id)));
        return String.join(",", out);
    }

    /**
     * Looks up by adapter position, not child index; the row must be laid out, or
     * findViewByPosition returns null.
     */
    View row(int position, int id) {
        return list.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    @Test
    public void managerShowsBothTabsAndGoesBack() {
        Fragment f = tab(0);
        assertTrue(Host.texts(list.getRootView()).containsAll(List.of("已缓存", "正在缓存", "全部暂停")));
        list.getRootView().findViewById(R.id.back).performClick();
        assertTrue(f.getActivity().isFinishing());
    }

    @Test
    public void downloadingTabShowsTasksManagesDeletesAndTogglesAll() {
        DownService s = service();
        hold();
        add(s, "110", 1, 4);
        // Binding to DownService now hands the tab the binder of s, the service the four tasks
        // were added to.
        shadowOf(PlayerApp.instance).setComponentNameAndServiceForBindService(
                new ComponentName(PlayerApp.instance, DownService.class), s.onBind(null));
        DownloadingFragment f = (DownloadingFragment) tab(1);
        // Matches a progress text such as "0B/512.0K" or "1.5K/512.0K"; three rows must show one,
        // and the fourth row must be queued.
        String progress = "[0-9.]+[BK]/[0-9.]+K";
        Host.waitFor(() -> texts(R.id.down_status).matches("(" + progress + ",){3}排队等待"));
        row(0, R.id.down_btn).performClick();
        deliver(s);
        // After the first row is paused and deliver runs, that row shows paused and the three rows
        // after it show progress.
        Host.waitFor(() -> texts(R.id.down_status).matches("下载暂停(," + progress + "){3}"));

        f.managerButton.performClick();
        f.getView().findViewById(R.id.delete_btn).performClick();
        assertEquals("没有选中任何数据...", ShadowToast.getTextOfLatestToast());
        f.getView().findViewById(R.id.check_all_btn).performClick();
        assertEquals(4, ((DownloadAdapter) f.adapter).checkedItems.size());
        // leaving edit mode and coming back shows the rows unchecked
        f.managerButton.performClick();
        f.managerButton.performClick();
        Host.waitFor(() -> shadowOf(((ImageView) row(0, R.id.check_img)).getDrawable()).getCreatedFromResId() == R.drawable.item_unchecked);
        f.getView().findViewById(R.id.check_all_btn).performClick();
        // With all four checked, unchecking row 1 leaves three to delete, so only row 1's episode
        // text, saved here, should remain.
        String kept = texts(R.id.down_episode).split(",")[1];
        row(1, R.id.check_img).performClick();
        f.getView().findViewById(R.id.delete_btn).performClick();
        deliver(s);
        Host.waitFor(() -> texts(R.id.down_episode).equals(kept));
        // The check icons are hidden after the delete, so the tab has left edit mode.
        assertFalse(row(0, R.id.check_img).isShown());

        TextView all = f.getView().findViewById(R.id.down_all_btn);
        all.performClick();
        assertEquals("全部开始", all.getText().toString());
        deliver(s);
        release();
        // With everything paused and release called, the one remaining row shows the queued
        // status; starting all then takes it to success.
        Host.waitFor(() -> texts(R.id.down_status).equals("排队等待"));
        all.performClick();
        assertEquals("全部暂停", all.getText().toString());
        deliver(s);
        Host.waitFor(() -> texts(R.id.down_status).equals("下载成功"));
    }

    @Test
    public void cachedTabListsFinishedDownloadsPlaysOneAndDeletesThem() {
        List<DownMd> tasks = add(service(), "101", 1, 3);
        // Waits until rows(1) reports the three added tasks before the tab is opened.
        Host.waitFor(() -> rows(1).size() == 3);
        DownManageFragment f = (DownManageFragment) tab(0);
        Host.waitFor(() -> texts(R.id.cache_episode).equals("第01集,第02集,第03集"));
        list.getChildAt(1).performClick();
        Intent play = shadowOf(f.getActivity()).getNextStartedActivity();
        // The second row plays tasks.get(1), so the rows appear in the order add returned them.
        assertEquals(tasks.get(1).localPath, play.getStringExtra("player_url"));
        assertTrue(play.getComponent().getClassName().endsWith("PlayerActivity"));

        f.cacheManagerButton.performClick();
        f.getView().findViewById(R.id.check_all_btn).performClick();
        f.getView().findViewById(R.id.delete_btn).performClick();
        // The dialog shows while the delete runs and is gone once the success toast appears;
        // afterwards only the manage label and the empty text remain, and each task's file is
        // gone.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Host.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("管理", "暂无数据"), Host.texts(f.getView()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(rows(1).isEmpty());
        for (DownMd t : tasks) assertFalse(new File(t.localPath).exists());
    }
}
