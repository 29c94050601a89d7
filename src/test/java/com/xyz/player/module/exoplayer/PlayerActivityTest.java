/*
 * Drives PlayerActivity under Robolectric. setUp replaces AdLoaderHandler.instance with a subclass
 * that records each requested slot type before loading it, and tearDown clears it. The helpers
 * build the launch intent, make a market or web URI resolvable, read the fullscreen icon's
 * resource id and copy the configuration with a new orientation. The tests cover playback that
 * starts only after the interstitial, the bottom native ad, fullscreen and back handling, the
 * rating dialog on chosen play counts, playback of a local file when the ad fails, and the error
 * texts for decoder failures.
 */
package com.xyz.player.module.exoplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;

import app.ads.AdLoaderHandler;
import app.ads.AdSlot;
import app.net.PrefsManager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.xyz.newplayer.R;
import com.xyz.player.Host;
import com.xyz.player.PlayerApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    static final String STREAM = "http://api.player.example/video/1/1.mp4";
    /**
     * Slot types in the order they were requested; as an instance field it starts empty for each
     * test, since JUnit builds a new test object per test.
     */
    final List<String> asked = new ArrayList<>();

    @Before
    public void setUp() {
        // the slots the screen asks for, in order, then the real loads
        AdLoaderHandler.instance = new AdLoaderHandler() {
            @Override
            public void loadAd(AdSlot slot) {
                asked.add(slot.type);
                // Calling super keeps the real loading, so the ad flow still runs.
                super.loadAd(slot);
            }
        };
    }

    @After
    public void tearDown() {
        AdLoaderHandler.instance = null;
    }

    static ActivityController<PlayerActivity> open(String url) {
        Intent intent = new Intent(PlayerApp.instance, PlayerActivity.class).putExtra("player_title", "Show")
                .putExtra("player_zhuti", "第1集").putExtra("player_url", url);
        return Robolectric.buildActivity(PlayerActivity.class, intent);
    }

    static void resolvable(String uri, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(pkg);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        // Any ResolveInfo makes the intent resolve; the package and class names here are not
        // checked.
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Page";
        shadowOf(PlayerApp.instance.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    static int icon(PlayerActivity a) {
        // Gives the resource id the drawable was created from, which tells the enter icon from the
        // exit icon.
        return shadowOf(a.fullscreenButton.getDrawable()).getCreatedFromResId();
    }

    static Configuration orientation(PlayerActivity a, int orientation) {
        // Copies the current configuration so that only the orientation differs.
        Configuration config = new Configuration(a.getResources().getConfiguration());
        config.orientation = orientation;
        return config;
    }

    @Test
    public void playsAfterTheAdWithFullscreenBackRatingAndNativeAd() {
        MobileAds.fill = true;
        // A stored count of 2 makes this open the third play, which shows the rating dialog.
        PrefsManager.InstanceHolder.instance.prefs.edit().putInt("play_count", 2).commit();
        resolvable("market://details?id=" + PlayerApp.instance.getPackageName(), "com.android.vending");
        // Both the market URI for the Play Store package and the web page resolve, so the right
        // button must choose the market link.
        resolvable("https://play.google.com/store/apps/details?id=" + PlayerApp.instance.getPackageName(), null);
        ActivityController<PlayerActivity> c = open(STREAM).create().start().resume();
        PlayerActivity a = c.get();
        SimpleExoPlayer player = a.player;
        assertEquals("Show-第1集", a.titleView.getText().toString());
        assertEquals(Arrays.asList("player_screen"), asked);
        assertEquals(STREAM, player.player.mediaItem.uri.toString());
        // Playback is held until the interstitial is dismissed.
        assertFalse(player.getPlayWhenReady());

        // the interstitial is shown and dismissed: the video plays, the bottom slot is asked
        Host.waitFor(() -> a.adHelper.nativeAd != null);
        assertTrue(player.getPlayWhenReady());
        // 3 is ExoPlayer's STATE_READY.
        assertEquals(3, player.getPlaybackState());
        assertEquals(Arrays.asList("player_screen", "player_bottom"), asked);

        // the 3rd play: the rating dialog, whose right button opens the market link before the web page
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.right_text).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());

        a.fullscreenSpButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // The icon is checked only after the test delivers the matching configuration change.
        c.configurationChange(orientation(a, Configuration.ORIENTATION_LANDSCAPE));
        assertEquals(R.drawable.exo_ic_fullscreen_exit, icon(a));
        a.fullscreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        c.configurationChange(orientation(a, Configuration.ORIENTATION_PORTRAIT));
        assertEquals(R.drawable.exo_ic_fullscreen_enter, icon(a));

        // back leaves fullscreen first, then closes
        a.fullscreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // In landscape the first back only requests portrait; the second finishes the activity.
        a.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());

        NativeAd nativeAd = a.adHelper.nativeAd;
        c.pause().stop().destroy();
        // Destroying the activity must destroy the native ad and release the player.
        assertTrue(nativeAd.destroyed);
        assertTrue(player.playerReleased);
    }

    @Test
    public void aFailedAdStillPlaysTheLocalFile() {
        // A path under filesDir made from the title and zhuti; this test never creates the file.
        String local = new File(PlayerApp.instance.getFilesDir(), "Show_第1集.mp4").getPath();
        PlayerActivity a = open(local).setup().get();
        // Both slots are still requested, and playback starts with no native ad.
        Host.waitFor(() -> asked.size() == 2);
        assertEquals(Arrays.asList("player_screen", "player_bottom"), asked);
        assertEquals(local, a.player.player.mediaItem.uri.toString());
        assertTrue(a.player.getPlayWhenReady());
        assertNull(a.adHelper.nativeAd);
        // an intent without a URL still opens the player
        assertNull(open(null).setup().get().player.player.mediaItem.uri);
    }

    @Test
    public void ratingDialogOnlyOnTheThirdAndSixthPlay() {
        // Only the web page resolves here, so a right-button click has to fall back to it.
        resolvable("https://play.google.com/store/apps/details?id=" + PlayerApp.instance.getPackageName(), null);
        List<Integer> rated = new ArrayList<>();
        // Seven plays starting from an unset count: the dialog must appear on plays 3 and 6 only,
        // and the stored count must end at 7.
        for (int play = 1; play <= 7; play++) {
            int shown = ShadowDialog.getShownDialogs().size();
            ActivityController<PlayerActivity> c = open(STREAM).setup();
            PlayerActivity a = c.get();
            Host.waitFor(() -> a.player.getPlayWhenReady());
            // A dialog counts only if the shown list grew during this play.
            if (ShadowDialog.getShownDialogs().size() > shown) {
                rated.add(play);
                Dialog dialog = ShadowDialog.getLatestDialog();
                // left closes; right falls back to the web page when no market app resolves
                dialog.findViewById(play == 3 ? R.id.left_text : R.id.right_text).performClick();
                assertFalse(dialog.isShowing());
                Intent started = shadowOf(a).getNextStartedActivity();
                assertEquals(play == 3 ? null : "https://play.google.com/store/apps/details?id=" + a.getPackageName(),
                        started == null ? null : started.getDataString());
            }
            // Each activity is torn down before the next play opens.
            c.pause().stop().destroy();
        }
        assertEquals(Arrays.asList(3, 6), rated);
        assertEquals(7, PrefsManager.InstanceHolder.instance.prefs.getInt("play_count", 0));
    }

    @Test
    public void errorTextsOfDecoderFailures() {
        PlayerActivity a = open(STREAM).setup().get();
        String[] expected = {"无法查询设备解码器", "此设备无法提供安全的解码器", "此设备无法提供解码器", "无法实例化解码器", "播放失败"};
        // The first four differ in the decoder-query cause, the secure flag and the decoder name;
        // the last is not a decoder failure.
        Exception[] causes = {
                new DecoderInitializationException("x", new DecoderQueryException(null), false, null),
                new DecoderInitializationException("x", null, true, null),
                new DecoderInitializationException("x", null, false, null),
                new DecoderInitializationException("x", null, false, "OMX.decoder"),
                new IllegalStateException()};
        for (int i = 0; i < causes.length; i++) {
            // The four decoder causes are wrapped as renderer errors and the last as an unexpected
            // error.
            int type = i < 4 ? ExoPlaybackException.TYPE_RENDERER : ExoPlaybackException.TYPE_UNEXPECTED;
            // getErrorMessage returns a pair whose second element is the text to show.
            assertEquals(expected[i], a.playerView.errorMessageProvider.getErrorMessage(new ExoPlaybackException(type, causes[i])).second);
        }
    }
}
