/*
 * Drives the episode-picking screen under Robolectric. open starts the activity with a list of
 * episodes for show 101, row and marked read a list row and its selection mark, and tap clicks a
 * view, waits on Host and returns the latest toast. The test checks that an episode is queued once
 * and that an episode without a down URL is refused. It also checks that select-all sends only
 * what is left and that see_select opens DownManagerActivity.
 */
package com.xyz.player.module.download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xyz.newplayer.R;
import com.xyz.player.*;
import com.xyz.player.data.model.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class DownSelectActivityTest {

    static DownSelectActivity open(int count) {
        ArrayList<EpisodeMd> episodes = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            EpisodeMd e = new EpisodeMd();
            e.zhuti = "第0" + i + "集";
            // The last episode gets a null down URL, so open(4) has three downloadable episodes
            // and row 3, which the screen must refuse.
            e.down = i == count ? null : "http://api.player.example/video/101/" + i + ".mp4";
            episodes.add(e);
        }
        Intent intent = new Intent(PlayerApp.instance, DownSelectActivity.class)
                .putExtra("detail_id", "101").putExtra("down_select", episodes);
        return Robolectric.buildActivity(DownSelectActivity.class, intent).setup().get();
    }

    static View row(DownSelectActivity a, int i) {
        return ((RecyclerView) a.findViewById(R.id.list_view)).getLayoutManager().findViewByPosition(i);
    }

    static boolean marked(DownSelectActivity a, int i) {
        return row(a, i).findViewById(R.id.select_flag_img).isShown();
    }

    static String tap(View v) {
        v.performClick();
        Host.waitFor(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void addsEpisodesOnceAndOpensTheManager() {
        DownService s = Downloads.service();
        // before opens ahead of any task being added, so that its select-all can later show it
        // sees tasks stored after it opened.
        DownSelectActivity a = open(4), before = open(4);
        assertEquals("任务添加成功", tap(row(a, 0)));
        assertTrue(marked(a, 0));
        assertEquals("当前任务已添加", tap(row(a, 0)));
        assertEquals("当前剧集暂不能下载", tap(row(a, 3)));
        assertEquals("任务添加成功", tap(a.findViewById(R.id.select_all)));
        // The second started service is the select-all one: row 0 was already sent and row 3
        // cannot be downloaded, so it carries only rows 1 and 2.
        assertEquals(2, shadowOf(PlayerApp.instance).getAllStartedServices().get(1).getParcelableArrayListExtra("down_task_list").size());
        Downloads.deliver(s);
        assertTrue(marked(a, 2));
        assertEquals("没有可添加的任务", tap(a.findViewById(R.id.select_all)));
        // Once all three episodes are stored with downStatus 1, a fresh open(4) must mark row 1.
        Host.waitFor(() -> Downloads.rows(1).size() == 3);
        assertTrue(marked(open(4), 1));
        assertEquals("当前任务已添加", tap(before.findViewById(R.id.select_all)));
        a.findViewById(R.id.see_select).performClick();
        assertEquals(DownManagerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
