/*
 * Fills the search screen's hot-keyword area from the hot-search reply: a non-empty list makes
 * hotGroup visible and gets a new TagAdapter, which is attached only if tagLayout exists.
 */
package app.search;

import android.view.View;

import app.net.ResponseCallback;

import com.xyz.player.data.HotSearchData;

public class HotSearchCallback extends ResponseCallback<HotSearchData> {
    public final SearchFragment fragment;

    public HotSearchCallback(SearchFragment searchFragment) {
        super();
        fragment = searchFragment;
    }

    @Override
    public void onData(HotSearchData data) {
        // 不为null、不为空
        if (data != null && !data.hotsearch.isEmpty()) {
            fragment.hotGroup.setVisibility(View.VISIBLE);
            fragment.tagAdapter = new TagAdapter(data.hotsearch);

            // Without a tagLayout the adapter stays on the fragment unattached.
            if (fragment.tagLayout != null) {
                fragment.tagLayout.setAdapter(fragment.tagAdapter);
            }
        }
    }
}
