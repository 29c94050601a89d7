/*
 * Drives SearchFragment inside a freshly built MainActivity. Opening its tab loads the hot keyword
 * tags, text put into the input starts a search, and the MultiStateView shows content, empty or
 * error while the adapter holds the results. open must run first in each test, because it waits
 * for the tags that show the fragment is ready. await then polls the state view on the main
 * looper.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.kennyc.view.MultiStateView;
import com.ralvolin.okvolley.OkVolley;
import com.xyz.newplayer.R;
import com.xyz.player.Host;
import com.xyz.player.MainActivity;
import com.xyz.player.data.model.SearchMd;
import com.xyz.player.module.detail.DetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search: MainActivity's second tab, its hot keyword tags and its result grid. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Index 1 of the activity's fragments is the search tab, the same index open clicks in the tab
     * layout.
     */
    SearchFragment search = (SearchFragment) activity.fragments.get(1);

    SearchFragment open() {
        activity.tabLayout.getChildAt(1).performClick();
        Host.waitFor(() -> search.tagLayout.getChildCount() > 0);
        return search;
    }

    void await(int state) {
        Host.waitFor(() -> search.stateView.getViewState() == state);
    }

    /**
     * Each adapter item is cast to SearchMd, so a result of another type would throw here.
     */
    List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (Object item : search.adapter.items) ids.add(((SearchMd) item).id);
        return ids;
    }

    @Test
    public void hotKeywordsShowAsTagsAndATappedTagIsSearched() {
        open();
        assertEquals(View.VISIBLE, search.tagLayout.getVisibility());
        assertEquals(Arrays.asList("迷雾", "侦探", "Night", "星光", "夏日", "医生"), Host.texts(search.tagLayout));
        search.tagLayout.getChildAt(0).performClick();
        assertEquals("迷雾", search.input.getText().toString());
        await(MultiStateView.VIEW_STATE_CONTENT);
        assertEquals(Arrays.asList("101", "102", "401"), ids());
    }

    @Test
    public void typingSearchesAndEachKeystrokeReplacesTheLastRequest() {
        open();
        AtomicInteger finished = new AtomicInteger();
        // Counts every request the shared queue finishes. Waiting for two makes sure both
        // keystrokes' requests are over before the state is read, so the error shown comes from
        // the later one.
        OkVolley.getRequestQueue().addRequestFinishedListener(request -> finished.incrementAndGet());
        search.input.setText("迷雾");
        // the next keystroke leaves a blank keyword, which the server answers with an error
        search.input.setText(" ");
        Host.waitFor(() -> finished.get() == 2);
        assertEquals(MultiStateView.VIEW_STATE_ERROR, search.stateView.getViewState());
        assertEquals(0, search.adapter.getItemCount());

        search.input.setText("迷雾");
        await(MultiStateView.VIEW_STATE_CONTENT);
        assertEquals(Arrays.asList("101", "102", "401"), ids());
    }

    @Test
    public void noMatchShowsTheEmptyStateAndAFailedRequestTheErrorStateWithRetry() {
        open();
        search.input.setText("zzz");
        await(MultiStateView.VIEW_STATE_EMPTY);
        assertEquals(0, search.adapter.getItemCount());

        // With the server stopped, the next search fails. Host.reset starts the server again, and
        // clears the other process state, before Retry is tapped.
        api.ApiServer.stop();
        search.input.setText("迷雾");
        await(MultiStateView.VIEW_STATE_ERROR);
        Host.reset();
        search.rootView.findViewById(R.id.refresh).performClick();
        await(MultiStateView.VIEW_STATE_CONTENT);
        assertEquals(Arrays.asList("101", "102", "401"), ids());
    }

    @Test
    public void tappingAResultOpensItsDetail() {
        open();
        search.input.setText("迷雾");
        // Waiting for three child views makes sure index 2, result 401, exists before it is
        // tapped. Its id, title and image URL must travel as the intent's extras.
        Host.waitFor(() -> search.recyclerView.getChildCount() == 3);
        search.recyclerView.getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("401", intent.getStringExtra("detail_id"));
        assertEquals("曼谷迷雾", intent.getStringExtra("detail_title"));
        assertEquals("http://api.player.example/img/401.jpg", intent.getStringExtra("detail_img"));
    }
}
