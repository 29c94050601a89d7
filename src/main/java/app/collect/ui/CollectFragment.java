/*
 * Shows every DetailData record stored in the app-wide Realm as a three-column grid, and opens the
 * detail screen for a tapped item. The base list fragment takes the adapter, layout manager and
 * layout id from this class. fetchData runs one query with no filter and no sort, and ignores the
 * page number. It gives the live results to the adapter and then reports through finishLoading
 * whether any rows came back.
 */
package app.collect.ui;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseListFragment;
import app.ui.BaseRecyclerAdapter;
import app.ui.GridSpacingDecoration;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.xyz.newplayer.R;
import com.xyz.player.PlayerApp;
import com.xyz.player.data.DetailData;
import com.xyz.player.module.detail.DetailActivity;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

import io.realm.internal.OsResults;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.List;

/**
 * 收藏
 */
public class CollectFragment extends BaseListFragment<DetailData> {

  @Override
  public void onItemClick(View view, int position) {
    // If getItemAt gives null for this position, the tap does nothing.
    DetailData item = getItemAt(position);
    if (item == null) return;

    Bundle bundle = new Bundle();
    bundle.putString("detail_id", item.realmGet$iid());
    bundle.putString("detail_img", item.realmGet$img());
    bundle.putString("detail_title", item.realmGet$title());
    startActivityThrottled(bundle, DetailActivity.class);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void initView(View view) {
    super.initView(view);
    // fit status bar
    ViewCompat.setOnApplyWindowInsetsListener(
            view.findViewById(R.id.root_view), (v, insets) -> {
              // Left, right and bottom padding are forced to 0, so padding set in XML on root_view
              // is dropped. The top takes insets.getSystemWindowInsetTop().
              v.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
              return insets;
            });
    // divider
    if (recyclerView != null) {
      GridSpacingDecoration.Options spacingOptions = new GridSpacingDecoration.Options();
      // SmartUtil.dp2px converts 15 dp to pixels, so the gap scales with screen density.
      spacingOptions.horizontalSpacing = SmartUtil.dp2px(15.0F);
      // spanCount must match the 3 columns set in createLayoutManager, or the decoration computes
      // spacing for the wrong column.
      spacingOptions.spanCount = 3;
      spacingOptions.headerCount = 1;
      spacingOptions.includeTopEdge = false;
      spacingOptions.skipFirstRow = true;
      spacingOptions.orientation = LinearLayout.VERTICAL;
      spacingOptions.excludeEdge = true;
      recyclerView.addItemDecoration(new GridSpacingDecoration(spacingOptions));
    }
  }

  @Override
  public BaseRecyclerAdapter createAdapter() {
    return new DetailAdapter();
  }

  @Override
  public RecyclerView.LayoutManager createLayoutManager() {
    // The column count 3 here must stay equal to spacingOptions.spanCount in initView.
    return new GridLayoutManager(PlayerApp.instance, 3);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fg_collect;
  }

  @Override
  public void fetchData(int pageNumber) {
    List result = null;
    try {
      // checkIfValid throws if the shared Realm is closed or is used from a thread other than the
      // one that opened it. The catch below only prints that exception.
      Realm realm = PlayerApp.realm;
      realm.checkIfValid();
      // An empty DescriptorOrdering adds no sort or distinct, so rows come back in table order.
      DescriptorOrdering ordering = new DescriptorOrdering();
      // If DetailData is not assignable to RealmModel, query stays null.
      TableQuery query = !RealmModel.class.isAssignableFrom(DetailData.class)
              ? null : realm.schema.getSchemaForClass(DetailData.class).table.where();
      realm.checkIfValid();
      // This throws if the Realm configuration forbids queries on the UI thread and this method
      // runs there.
      realm.checkAllowQueriesOnUiThread();
      OsResults osResults = OsResults.createFromQuery(realm.sharedRealm, query, ordering);
      RealmResults results = new RealmResults<>(realm, osResults, DetailData.class);
      results.baseRealm.checkIfValid();
      OsResults loaded = results.osResults;
      // A new OsResults may not have run its query yet. Evaluating it here makes the isEmpty check
      // below reflect the table as it is now.
      if (!loaded.loaded) {
        OsResults.nativeEvaluateQueryIfNeeded(loaded.nativePtr, false);
        loaded.notifyChangeListeners(0L);
      }
      // The adapter gets the live managed RealmResults, not a copy. Its objects stay bound to this
      // Realm and its thread.
      result = results;
    } catch (Exception e) {
      e.printStackTrace();
    }
    // An exception or an empty result ends loading with false. An empty result empties the list;
    // after an exception the adapter's current items stay in place.
    if (result == null || result.isEmpty()) {
      if (result != null && adapter != null) adapter.setItems(result);
      finishLoading(false);
    } else {
      if (adapter != null) adapter.setItems(result);
      finishLoading(true);
    }
  }
}
