/*
 * Builds MainActivity for each test, takes its first fragment as HomeFragment and switches
 * category tabs by clicking the tab row. Each category's HomeListFragment loads pages into its
 * adapter through a SmartRefreshLayout, which the tests drive with autoRefresh and autoLoadMore.
 * settle advances the main looper clock inside Host.waitFor so the layout's animations and delayed
 * finishes run. tab returns only once the list has the expected count and the layout is back in
 * RefreshState.None. The tests expect category 1 to hold 10 shows on page 1, 2 on page 2 and none
 * on page 3.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.xyz.newplayer.R;
import com.xyz.player.Host;
import com.xyz.player.MainActivity;
import com.xyz.player.module.detail.DetailActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home: MainActivity's first tab, its five category tabs and their paged lists (layout's own pulls). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit creates a fresh instance for each test, so each test gets its own activity and home
     * fragment.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    HomeFragment home = (HomeFragment) activity.fragments.get(0);

    /** Waits while the clock runs, so the refresh layout's animations and delayed finishes happen. */
    static void settle(BooleanSupplier done) {
        Host.waitFor(() -> {
            // Idling inside the condition moves the main looper clock 100 ms forward on every
            // poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    HomeListFragment tab(int index, int count) {
        Host.waitFor(() -> home.viewPager.getAdapter() != null);
        HomeListFragment list = (HomeListFragment) home.fragments.get(index);
        home.tabLayout.row.getChildAt(index).performClick();
        // Also requiring RefreshState.None matters because autoRefresh and autoLoadMore only start
        // from that state, so a later pull can't be dropped while an animation is still running.
        settle(() -> list.adapter != null && list.adapter.getItemCount() == count
                && list.refreshLayout.getState() == RefreshState.None);
        return list;
    }

    @Test
    public void eachCategoryTabLoadsItsShowsWhenShown() {
        // First-page counts per category: 4 for tab 0, 10 for tab 1, 2 for tabs 2 and 3, and 1 for
        // tab 4.
        int[] counts = {4, 10, 2, 2, 1};
        for (int i = 0; i < counts.length; i++) {
            HomeListFragment list = (HomeListFragment) home.fragments.get(i);
            // Tabs not yet shown have loaded nothing: their adapter is either null or empty.
            if (i > 0) assertEquals(0, list.adapter == null ? 0 : list.adapter.getItemCount());
            tab(i, counts[i]);
            assertEquals(MultiStateView.VIEW_STATE_CONTENT, list.stateView.getViewState());
        }
        assertEquals("迷雾侦探 第一季", ((HomeListFragment) home.fragments.get(1)).getItemAt(0).title);
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownTheFirst() {
        HomeListFragment list = tab(1, 10);
        List<Object> firstPage = new ArrayList<>(list.adapter.items);
        list.refreshLayout.autoLoadMore();
        // Load-more appends: 10 + 2 = 12 items, page becomes 2, and the first ten equal the
        // earlier page in the same order.
        settle(() -> list.adapter.getItemCount() == 12 && list.refreshLayout.getState() == RefreshState.None);
        assertEquals(2, list.page);
        assertEquals(firstPage, list.adapter.items.subList(0, 10));
        list.refreshLayout.autoRefresh();
        // Refresh replaces the list, going back to the 10 items of page 1.
        settle(() -> list.adapter.getItemCount() == 10 && list.refreshLayout.getState() == RefreshState.None);
        assertEquals(1, list.page);
        // a second round: the layout came back from both pulls
        list.refreshLayout.autoLoadMore();
        settle(() -> list.adapter.getItemCount() == 12 && list.refreshLayout.getState() == RefreshState.None);
    }

    @Test
    public void tappingAShowOpensItsDetail() {
        HomeListFragment list = tab(0, 4);
        list.recyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("detail_id"));
        assertEquals("迷雾侦探 第一季", intent.getStringExtra("detail_title"));
        assertEquals("http://api.player.example/img/101.jpg", intent.getStringExtra("detail_img"));
    }

    @Test
    public void pagesPastTheEndOrFailedKeepThePageNumberAndAreAskedAgain() {
        HomeListFragment list = tab(1, 10);
        Object first = list.adapter.items.get(0);
        // With the server stopped, the failed load-more keeps page 1, all 10 items and the content
        // view.
        api.ApiServer.stop();
        list.refreshLayout.autoLoadMore();
        settle(() -> list.refreshLayout.getState() == RefreshState.None);
        assertEquals(1, list.page);
        assertEquals(10, list.adapter.getItemCount());
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, list.stateView.getViewState());

        // After Host.reset the same pull succeeds and advances to page 2.
        Host.reset();
        list.refreshLayout.autoLoadMore();
        settle(() -> list.adapter.getItemCount() == 12 && list.refreshLayout.getState() == RefreshState.None);
        assertEquals(2, list.page);
        // The empty page 3 is pulled twice, which shows that the first empty pull did not move
        // page to 3.
        for (int i = 0; i < 2; i++) {
            // page 3 is empty: nothing is added and the next pull asks page 3 again
            list.refreshLayout.autoLoadMore();
            settle(() -> list.refreshLayout.getState() == RefreshState.None);
            assertEquals(2, list.page);
            assertEquals(12, list.adapter.getItemCount());
        }
        // The first item is still the original object, so neither empty pull replaced the list.
        assertSame(first, list.adapter.items.get(0));

        // a failed first page shows the error view; tapping it loads the page as page 1, even
        // after a pull-up under it loaded page 2
        api.ApiServer.stop();
        list.refreshLayout.autoRefresh();
        settle(() -> list.stateView.getViewState() == MultiStateView.VIEW_STATE_ERROR);
        // The failed refresh clears the list and shows the error view.
        assertEquals(0, list.adapter.getItemCount());
        Host.reset();
        list.refreshLayout.autoLoadMore();
        // Load-more beneath the error view fetches page 2's two items.
        settle(() -> list.adapter.getItemCount() == 2 && list.refreshLayout.getState() == RefreshState.None);
        list.rootView.findViewById(R.id.refresh).performClick();
        // Tapping refresh in the error view replaces those two items with page 1's ten and resets
        // page to 1.
        settle(() -> list.adapter.getItemCount() == 10);
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, list.stateView.getViewState());
        assertEquals(1, list.page);
    }
}
