/*
 * Delivers a search reply to SearchFragment: a non-null list replaces the grid's items and ends
 * loading as a success, while a null reply or list and each failure passed to onFailure end
 * loading as failed and show the error view.
 */
package app.search;

import app.net.ResponseCallback;

import com.android.volley.VolleyError;
import com.kennyc.view.MultiStateView;
import com.xyz.player.data.SearchData;

public class SearchCallback extends ResponseCallback<SearchData> {
    public final SearchFragment fragment;

    public SearchCallback(SearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(VolleyError error) {
        fragment.finishLoading(false);
        // finishLoading shows the error state only past page 1; a failed search shows it too.
        if (fragment.stateView != null) fragment.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void onData(SearchData response) {
        if (response != null && response.list != null) {
            // List.remove(Object) drops just the first null entry.
            response.list.remove(null);
            fragment.setItems(response.list);
            fragment.finishLoading(true);
        } else {
            onFailure(null);
        }
    }
}
