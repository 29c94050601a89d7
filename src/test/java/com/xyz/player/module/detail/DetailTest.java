/*
 * Tests DetailActivity opened with an id, title and cover image in its extras. The header comes
 * from the extras, and the episodes and description come from the API. Collecting is checked
 * through DetailExistence, and playback through the intent each episode tap starts, which carries
 * either the stream URL or the path of a downloaded file found in Realm. storeDownload and video
 * set up those downloads, and one test builds a second Application on the same files to show what
 * survives a restart.
 */
package com.xyz.player.module.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.desc.ui.DescDialog;
import app.search.DetailExistence;

import com.kennyc.view.MultiStateView;
import com.xyz.newplayer.R;
import com.xyz.player.Host;
import com.xyz.player.HostApp;
import com.xyz.player.PlayerApp;
import com.xyz.player.data.model.DownMd;
import com.xyz.player.data.model.EpisodeMd;
import com.xyz.player.module.download.DownSelectActivity;
import com.xyz.player.module.exoplayer.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    static final String IMG = "http://api.player.example/img/101.jpg";

    /**
     * Builds and resumes the activity without waiting; use open when the episodes are needed.
     */
    public static DetailActivity start(String iid) {
        Intent intent = new Intent(PlayerApp.instance, DetailActivity.class).putExtra("detail_id", iid)
                .putExtra("detail_title", "迷雾侦探 第一季").putExtra("detail_img", IMG);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    public static DetailActivity open(String iid) {
        DetailActivity a = start(iid);
        Host.waitFor(() -> a.episodeList.getChildCount() > 0);
        return a;
    }

    /**
     * Compares by the resource id the left compound drawable was created from, read through its
     * Robolectric shadow.
     */
    public static int collectIcon(DetailActivity a) {
        return shadowOf(a.collectButton.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    /** The URL the tapped episode hands to the player. */
    static String play(DetailActivity a, int episode) {
        a.episodeList.getChildAt(episode).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each tap is read
        // fresh.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("player_url");
    }

    /**
     * Writes a download record for show 101 and the episode titled zhuti, inside the transaction
     * that Realm writes need. The tests treat status 1 as finished and status 0 as not.
     */
    static void storeDownload(String zhuti, int status, File file) {
        DownMd md = new DownMd();
        md.videoId = "101";
        md.zhuti = zhuti;
        md.createDownId();
        md.downStatus = (byte) status;
        md.localPath = file.getPath();
        PlayerApp.realm.beginTransaction();
        PlayerApp.realm.insertOrUpdate(md);
        PlayerApp.realm.commitTransaction();
    }

    static File video(String name) throws Exception {
        File file = new File(PlayerApp.instance.getFilesDir(), name);
        // Fails if the file already exists, so each name is made only once per test.
        assertTrue(file.createNewFile());
        return file;
    }

    @Test
    public void headerFromTheExtrasThenEpisodesAndDescriptionFromTheApi() {
        DetailActivity a = open("101");
        assertEquals("迷雾侦探 第一季", a.titleView.getText().toString());
        assertEquals(IMG, a.coverImage.uri);
        // The three episode titles, in list order.
        assertEquals("[第01集, 第02集, 第03集]", Host.texts(a.episodeList).toString());
        a.findViewById(R.id.detail_desc).performClick();
        DescDialog dialog = (DescDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("小镇警探在浓雾中追查一连串失踪案。", dialog.descText.getText().toString());
    }

    @Test
    public void collectStoresTheShowAndASecondTapRemovesIt() {
        DetailActivity a = open("101");
        assertEquals(R.drawable.collect_not, collectIcon(a));
        a.collectButton.performClick();
        assertEquals(R.drawable.collect_yes, collectIcon(a));
        // Collecting shows both on the icon and in DetailExistence.
        assertTrue(DetailExistence.InstanceHolder.INSTANCE.hasDetail("101"));
        a.collectButton.performClick();
        assertEquals(R.drawable.collect_not, collectIcon(a));
        assertFalse(DetailExistence.InstanceHolder.INSTANCE.hasDetail("101"));
    }

    @Test
    public void episodePlaysItsStreamOrItsDownloadedFile() throws Exception {
        DetailActivity a = open("101");
        assertEquals("http://api.player.example/video/101/2.mp4", play(a, 1));
        File file = video("101_2.mp4");
        // Once a finished record points at an existing file, the same episode plays that file
        // instead.
        storeDownload("第02集", 1, file);
        assertEquals(file.getPath(), play(a, 1));
    }

    @Test
    public void downloadButtonOpensTheSelectionOrSaysThereIsNone() {
        DetailActivity a = open("101");
        a.findViewById(R.id.detail_down).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DownSelectActivity.class.getName(), next.getComponent().getClassName());
        List<EpisodeMd> episodes = next.getParcelableArrayListExtra("down_select");
        assertEquals(3, episodes.size());
        assertEquals("http://api.player.example/video/101/3.mp4", episodes.get(2).down);

        // Without details (unknown show): the header still shows, the description opens nothing
        DetailActivity missing = start("999");
        Host.waitFor(() -> missing.stateView.getViewState() == MultiStateView.VIEW_STATE_ERROR);
        assertEquals("迷雾侦探 第一季", missing.titleView.getText().toString());
        missing.findViewById(R.id.detail_desc).performClick();
        // No dialog was shown earlier in this test, so null means that tapping the description
        // opened none.
        assertNull(ShadowDialog.getLatestDialog());
        missing.findViewById(R.id.detail_down).performClick();
        assertEquals("当前没有可缓存的集数", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    @Test
    public void storedShowsAndDownloadsSurviveARestart() throws Exception {
        DetailActivity a = open("101");
        a.collectButton.performClick();
        DetailActivity b = open("102");
        b.collectButton.performClick();
        b.collectButton.performClick();
        File file = video("101_1.mp4");
        storeDownload("第01集", 1, file);

        // A restart: a new Application's onCreate on the same files
        Object before = PlayerApp.realm;
        Context base = PlayerApp.instance.getBaseContext();
        HostApp app = new HostApp();
        Method attach = Application.class.getDeclaredMethod("attach", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, base);
        app.onCreate();
        assertNotSame(before, PlayerApp.realm);

        // 101 stays collected, while 102, collected and then removed, stays absent.
        assertTrue(DetailExistence.InstanceHolder.INSTANCE.hasDetail("101"));
        assertFalse(DetailExistence.InstanceHolder.INSTANCE.hasDetail("102"));
        DetailActivity again = open("101");
        assertEquals(R.drawable.collect_yes, collectIcon(again));
        // Episode 0 still plays the file stored before the restart.
        assertEquals(file.getPath(), play(again, 0));
    }

    @Test
    public void episodePlaysTheLocalFileOnlyWhenFinishedAndPresent() throws Exception {
        DetailActivity a = open("101");
        String stream = "http://api.player.example/video/101/1.mp4";
        File file = video("101_1.mp4");
        // Status 0 with the file present is not finished, so the stream plays.
        storeDownload("第01集", 0, file);
        assertEquals(stream, play(a, 0));
        // Finished, but pointing at a missing file, so the stream plays again.
        storeDownload("第01集", 1, new File(file.getParent(), "gone.mp4"));
        assertEquals(stream, play(a, 0));
        // Another episode's finished download is not this one's
        storeDownload("第02集", 1, file);
        assertEquals(stream, play(a, 0));
    }
}
