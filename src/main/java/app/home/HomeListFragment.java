package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ResponseCallback;
import app.ui.BaseListFragment;
import app.ui.BaseRecyclerAdapter;

import com.android.volley.VolleyError;
import com.kennyc.view.MultiStateView;
import com.ralvolin.okvolley.OkVolley;
import com.xyz.newplayer.R;
import com.xyz.player.PlayerApp;
import com.xyz.player.data.TabData;
import com.xyz.player.data.model.TabMd;
import com.xyz.player.module.detail.DetailActivity;

/**
 * One home category, named by the "tab_tag" argument: a paged grid of its shows. Page 1 loads
 * when the tab is first shown; pulling down reloads it and pulling up loads the next page.
 */
public class HomeListFragment extends BaseListFragment<TabMd> {

    public String tabTag;

    @Override
    public int getLayoutId() {
        return R.layout.fg_home_list;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        reloadOnShow = false;
        Bundle args = getArguments();
        tabTag = args == null ? "-1" : args.getString("tab_tag", "-1");
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new HomeTabAdapter();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(PlayerApp.instance, 3);
    }

    @Override
    public void fetchData(int page) {
        OkVolley.Builder.buildWithDataType(TabData.class)
                .setTag(getClass())
                .url("http://api.player.example/json/meiju/tag/" + tabTag + "/page/" + page)
                .callback(new ResponseCallback<TabData>() {
                    @Override
                    public void onData(TabData data) {
                        if (data == null || data.list == null) {
                            onFailure(null);
                            return;
                        }
                        data.list.remove(null);
                        if (page == 1) {
                            setItems(data.list);
                        } else {
                            adapter.mergeItems(adapter.items, data.list);
                            adapter.notifyDataSetChanged();
                        }
                        finishLoading(true);
                        // Past the last page the list is empty: the next pull asks this page again.
                        if (page > 1 && data.list.isEmpty()) HomeListFragment.this.page--;
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        finishLoading(false);
                        // A failed next page is asked again by the next pull; a failed first page
                        // shows the error view, whose tap retries.
                        if (page > 1) HomeListFragment.this.page--;
                        else if (stateView != null) stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                }).send();
    }

    @Override
    public void onItemClick(View view, int position) {
        TabMd item = getItemAt(position);
        if (item == null) return;
        Bundle args = new Bundle();
        args.putString("detail_id", item.id);
        args.putString("detail_title", item.title);
        args.putString("detail_img", item.img);
        startActivityThrottled(args, DetailActivity.class);
    }
}
