/*
 * Search screen with a three-column result grid below a text box and a flow of hot keywords.
 * initView wires the box's watcher and the tag clicks, then requests the hot-search list, whose
 * HotSearchCallback fills tagAdapter and shows hotGroup. Each non-empty text change, whether
 * typed, set by a tapped keyword or replayed by fetchData, shows the loading state and sends a
 * search whose SearchCallback fills the grid or shows the error state. Both requests carry fixed
 * tags so that a newer request, and onDestroy, can cancel the pending one.
 */
package app.search;

import androidx.core.view.ViewCompat;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseListFragment;
import app.ui.BaseRecyclerAdapter;
import app.ui.GridSpacingDecoration;

import com.kennyc.view.MultiStateView;
import com.ralvolin.okvolley.OkVolley;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.xyz.newplayer.R;
import com.xyz.player.PlayerApp;
import com.xyz.player.data.HotSearchData;
import com.xyz.player.data.SearchData;
import com.xyz.player.data.model.SearchMd;
import com.xyz.player.module.detail.DetailActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchFragment extends BaseListFragment<SearchMd>
        implements TextWatcher, TagFlowLayout.OnTagClickListener {

    /**
     * HotSearchCallback reads tagLayout and hotGroup and writes tagAdapter; onTagClick reads
     * tagAdapter and returns false until it is set.
     */
    public EditText input;
    public Group hotGroup;
    public TagFlowLayout tagLayout;
    public TagAdapter tagAdapter;

    // Volley cancels by the same tag object, so each tag is boxed once.
    public static final Integer SEARCH_TAG = -710131581, HOT_TAG = -1074577483;

    @Override
    public int getLayoutId() {
        return R.layout.fg_search;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Three columns, matching spanCount in the spacing options set in initView.
        return new GridLayoutManager(PlayerApp.instance, 3);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new SearchResultAdapter();
    }

    /**
     * Paging is not used; results arrive only through the text watcher. The error view's retry
     * searches the current text again; with nothing to search it shows the list as it is.
     */
    @Override
    public void fetchData(int page) {
        if (TextUtils.isEmpty(input.getText()) && stateView != null) {
            stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
        // The watcher ignores the three int arguments, so zeros serve, and it returns early for
        // empty text.
        onTextChanged(input.getText(), 0, 0, 0);
    }

    @Override
    public void onItemClick(View view, int position) {
        SearchMd item = getItemAt(position);
        // A null item ends the click without opening anything.
        if(item == null) return;
        Bundle args = new Bundle();
        args.putString("detail_id", item.id);
        args.putString("detail_title", item.title);
        args.putString("detail_img", item.img);
        startActivityThrottled(args, DetailActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel pending search and hot-search requests by their tags
        OkVolley.cancel(SEARCH_TAG);
        OkVolley.cancel(HOT_TAG);
    }

    @Override
    public void initView(View view) {
        // Pads the root by the top system inset so content starts below the status bar, and fills
        // that strip with color_1296db.
        ViewCompat.setOnApplyWindowInsetsListener(view.findViewById(R.id.root_view), (v, insets) -> {
            v.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
            v.setBackgroundColor(getAppResources().getColor(R.color.color_1296db));
            return insets;
        });

        super.initView(view);
        // Results come only from typing, so showing the tab again keeps them.
        reloadOnShow = false;

        input = view.findViewById(R.id.words);
        input.addTextChangedListener(this);
        hotGroup = view.findViewById(R.id.search_hot_gp);
        tagLayout = view.findViewById(R.id.tag_layout);
        tagLayout.setOnTagClickListener(this);

        if (recyclerView != null) {
            // With headerCount 1 and spanCount 3, skipFirstRow leaves positions 0 to 2 without top
            // spacing; excludeEdge gives full-width items no side spacing.
            GridSpacingDecoration.Options options = new GridSpacingDecoration.Options();
            options.horizontalSpacing = SmartUtil.dp2px(15.0F);
            options.spanCount = 3;
            options.headerCount = 1;
            options.includeTopEdge = false;
            options.skipFirstRow = true;
            options.orientation = LinearLayout.VERTICAL;
            options.excludeEdge = true;
            recyclerView.addItemDecoration(new GridSpacingDecoration(options));
        }

        // Cancels any earlier hot-search request under the same tag before sending a new one.
        OkVolley.cancel(HOT_TAG);
        OkVolley.Builder.buildWithDataType(HotSearchData.class)
                .setTag(HOT_TAG)
                .url("http://api.player.example/json/hotsearch")
                .callback(new HotSearchCallback(this))
                .send();
    }

    // A tapped keyword goes into the search box, whose watcher then searches it.
    @Override
    public boolean onTagClick(View view, int position, TagFlowLayout parent) {
        if (tagAdapter == null) return false;
        // setText fires onTextChanged, which sends the search.
        input.setText(tagAdapter.getItem(position));
        // Puts the cursor after the inserted keyword.
        input.setSelection(input.length());
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the box sends nothing and leaves the last results and state on screen.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // Uri.encode escapes spaces, slashes and non-ASCII characters so the trimmed key stays one
        // path segment.
        String key = s.toString().trim();
        if (stateView != null) {
            stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        // Cancels the search for the previous text before sending one for the new text.
        OkVolley.cancel(SEARCH_TAG);
        OkVolley.Builder.buildWithDataType(SearchData.class)
                .setTag(SEARCH_TAG)
                .url("http://api.player.example/json/meijusou/name/" + Uri.encode(key))
                .callback(new SearchCallback(this))
                .send();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
