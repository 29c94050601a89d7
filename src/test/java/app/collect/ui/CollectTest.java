package app.collect.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.xyz.newplayer.R;
import com.xyz.player.Host;
import com.xyz.player.MainActivity;
import com.xyz.player.PlayerApp;
import com.xyz.player.module.detail.DetailActivity;
import com.xyz.player.module.detail.DetailTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    static void tab(MainActivity main, int index) {
        main.tabLayout.getChildAt(index).performClick();
    }

    /** What the Collect tab shows: the list's titles, or the empty view's text. */
    static List<String> shown(CollectFragment f) {
        shadowOf(Looper.getMainLooper()).idle();
        return Host.texts(f.stateView, true);
    }

    /** Leaves the main screen for a detail page, taps collect there, and comes back. */
    static void collectOnDetailPage(ActivityController<MainActivity> main, Intent intent) {
        main.pause().stop();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        Host.waitFor(() -> detail.detailData != null);
        detail.collectButton.performClick();
        detail.finish();
        main.restart().start().resume();
    }

    static Intent detail(String iid, String title) {
        return new Intent(PlayerApp.instance, DetailActivity.class).putExtra("detail_id", iid)
                .putExtra("detail_title", title).putExtra("detail_img", "http://api.player.example/img/" + iid + ".jpg");
    }

    @Test
    public void collectTabListsCollectedShowsAndOpensThem() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        CollectFragment collect = (CollectFragment) main.fragments.get(2);
        tab(main, 2);
        assertEquals("[暂无数据]", shown(collect).toString());

        // Collected from a detail page opened on the home tab: there when the user switches to the tab
        tab(main, 0);
        collectOnDetailPage(controller, detail("101", "迷雾侦探 第一季"));
        tab(main, 2);
        assertEquals("[迷雾侦探 第一季]", shown(collect).toString());

        collect.recyclerView.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("101", open.getStringExtra("detail_id"));
        assertEquals("迷雾侦探 第一季", open.getStringExtra("detail_title"));
        assertEquals("http://api.player.example/img/101.jpg", open.getStringExtra("detail_img"));

        // Uncollected on the page it opened: gone when the user comes back
        collectOnDetailPage(controller, open);
        assertEquals("[暂无数据]", shown(collect).toString());
    }

    @Test
    public void collectingTwiceKeepsOneEntryAndUncollectRemovesOnlyThatShow() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        CollectFragment collect = (CollectFragment) controller.get().fragments.get(2);
        tab(controller.get(), 2);
        DetailActivity first = DetailTest.open("101");
        DetailActivity stale = DetailTest.open("101");
        DetailActivity other = DetailTest.open("102");
        first.collectButton.performClick();
        other.collectButton.performClick();
        // The same show stored again, as the detail page stores it, stays one entry
        PlayerApp.realm.beginTransaction();
        PlayerApp.realm.insertOrUpdate(stale.detailData);
        PlayerApp.realm.commitTransaction();
        controller.pause().resume();
        assertEquals("[迷雾侦探 第一季, 迷雾侦探 第二季]", shown(collect).toString());

        // The page opened before the show was collected still shows "not collected"; its tap
        // goes by what is stored and removes the show, and only that show
        assertEquals(R.drawable.collect_not, DetailTest.collectIcon(stale));
        stale.collectButton.performClick();
        assertEquals(R.drawable.collect_not, DetailTest.collectIcon(stale));
        controller.pause().resume();
        assertEquals("[迷雾侦探 第二季]", shown(collect).toString());
        other.refreshCollectState();
        assertEquals(R.drawable.collect_yes, DetailTest.collectIcon(other));

        // The last one uncollected: a reload of page 1 (the retry) empties the list
        other.collectButton.performClick();
        collect.onRetry();
        assertEquals("[暂无数据]", shown(collect).toString());
        assertEquals(0, collect.adapter.getItemCount());
    }

    /** Drags the view up by a third of its height, as a finger would, and lets go. */
    static void pullUp(View view) {
        float x = view.getWidth() / 2f, y = view.getHeight() * 2 / 3f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, y - i * y / 20, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y / 2, 0));
    }

    @Test
    public void pullUpEndsAndTheTabShownAgainMatchesTheStore() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        CollectFragment collect = (CollectFragment) controller.get().fragments.get(2);
        tab(controller.get(), 2);
        collectOnDetailPage(controller, detail("101", "迷雾侦探 第一季"));
        assertEquals("[迷雾侦探 第一季]", shown(collect).toString());

        pullUp(collect.refreshLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(RefreshState.None, collect.refreshLayout.getState());

        collectOnDetailPage(controller, detail("101", "迷雾侦探 第一季"));
        assertEquals("[暂无数据]", shown(collect).toString());
    }
}
