/*
 * Checks that PlayerApp's instance and Realm are set, and that MainActivity shows all nine
 * expected tab texts once loaded.
 */
package com.xyz.player;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appAndMainScreenComeUpWithTheirTabs() {
        assertTrue(PlayerApp.instance != null && PlayerApp.realm != null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Some of these texts appear only after loading, so the check first waits for the last
        // one.
        Host.waitFor(() -> Host.texts(activity.getWindow().getDecorView()).contains("泰剧"));
        List<String> texts = Host.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "首页", "搜索", "收藏", "缓存", "精选", "美剧", "韩剧", "日剧", "泰剧")));
    }
}
