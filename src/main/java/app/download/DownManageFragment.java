/*
 * Lists the downloads whose downStatus is 1, lets the user play one, and offers a manage mode for
 * selecting and deleting entries. fetchData copies the matching DownMd rows out of the app-wide
 * Realm and shows them in a vertical list. Tapping a row opens PlayerActivity with the row's local
 * file. The manage, select-all and delete buttons share onClick, which works on the
 * DownloadAdapter's editMode and checkedItems. Delete shows a progress dialog, keeps it in
 * dialogHolder and starts a DeleteTask stored in deleteTask. That task resets the manage state,
 * calls fetchData(1) and clears dialogHolder.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseListFragment;
import app.ui.BaseRecyclerAdapter;
import app.ui.DialogHelper;

import lib.log.core.LogUtils;
import common.util.ToastUtil;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.flyco.roundview.RoundTextView;
import com.xyz.newplayer.R;
import com.xyz.player.PlayerApp;
import com.xyz.player.data.model.DownMd;
import com.xyz.player.module.exoplayer.PlayerActivity;

import io.reactivex.disposables.Disposable;
import io.realm.ImmutableRealmObjectSchema;
import io.realm.OrderedRealmCollectionImpl;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.SchemaConnector;
import io.realm.internal.OsResults;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.fields.FieldDescriptor;

import java.util.List;

/**
 * 已经缓存成功
 */
public class DownManageFragment extends BaseListFragment<DownMd> implements View.OnClickListener  {

  // 管理（完成） -> 全选/删除
  public Group checkBtnGroup;
  // 管理/取消
  public RoundTextView cacheManagerButton;

  @Override
  public void onItemClick(View view, int position) {
    // The activity is needed to start the player, so a detached fragment or a missing adapter
    // makes the tap do nothing.
    if (adapter == null || getActivity() == null) return;
    final DownMd item = (DownMd) adapter.getItem(position);
    Context activity = getActivity();
    String title = item.realmGet$title();
    String zhuti = item.realmGet$zhuti();
    String localPath = item.realmGet$localPath();
    // The intent is built with the application context but started from the activity, so no
    // new-task flag is needed.
    Intent intent = new Intent(PlayerApp.instance, PlayerActivity.class);
    intent.putExtra("player_title", title);
    intent.putExtra("player_zhuti", zhuti);
    // The stored local path is sent as player_url, so the player reads the downloaded file.
    intent.putExtra("player_url", localPath);
    activity.startActivity(intent);
  }

  // 按钮点击
  @Override
  public void onClick(View v) {
    if (R.id.cache_manager == v.getId()) {
      if (adapter instanceof DownloadAdapter) {
        final DownloadAdapter target = (DownloadAdapter) adapter;
        // Each click on Manage flips edit mode and empties checkedItems, unchecking their rows,
        // and the buttons are relabelled to match.
        target.editMode = !target.editMode;
        // Each item's checked flag must be reset too, because bind draws the check icon from
        // item.checked.
        for (DownMd md : target.checkedItems) md.checked = false;
        target.checkedItems.clear();
        target.notifyDataSetChanged();
        updateManageButtons(target);
      }
    } else if (R.id.check_all_btn == v.getId()) {
      // Select all does not check editMode; checkAll marks every loaded item either way.
      if (adapter instanceof DownloadAdapter) {
        ((DownloadAdapter) adapter).checkAll();
      }
    } else if (R.id.delete_btn == v.getId()) {
      if (adapter instanceof DownloadAdapter) {
        final DownloadAdapter target = (DownloadAdapter) adapter;
        final List items = target.checkedItems;
        // An empty selection only shows a toast; no dialog opens and no task starts.
        if (items == null || items.isEmpty()) {
          ToastUtil.showToast("没有选中任何数据...");
          return;
        }
        if (getActivity() != null) {
          final DialogHelper helper = new DialogHelper(getActivity());
          // DeleteTask.onStart reaches this dialog through dialogHolder in order to dismiss it.
          dialogHolder = helper;
          final MaterialDialog oldDialog = helper.dialog;
          if (oldDialog != null) {
            try {
              oldDialog.dismiss();
            } catch (Exception ignored) {
            }
            helper.dialog = null;
          }
          // 进度对话框
          Context context = helper.context;
          MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
          // Each color is set together with its matching ...Set flag, so the dialog uses that
          // color instead of a themed default.
          builder.positiveColor = ContextCompat.getColorStateList(builder.context, android.R.color.white);
          builder.positiveColorSet = true;
          builder.negativeColor = ContextCompat.getColorStateList(builder.context, R.color.colorPrimary);
          builder.negativeColorSet = true;
          builder.contentGravity = GravityEnum.CENTER;
          builder.titleColor = ContextCompat.getColor(builder.context, R.color.dialog_title_color);
          builder.titleColorSet = true;
          builder.contentColor = ContextCompat.getColor(builder.context, R.color.dialog_content_color);
          builder.contentColorSet = true;
          builder.backgroundColor = ContextCompat.getColor(builder.context, R.color.white);
          builder.widgetColor = ContextCompat.getColor(builder.context, R.color.colorPrimary);
          builder.widgetColorSet = true;
          builder.btnSelectorPositive = R.drawable.dialog_btn_selector;
          builder.theme = Theme.LIGHT;
          if (!TextUtils.isEmpty("请稍后...")) {
            builder.content("请稍后...");
          }
          try {
            if (helper.dialog == null) {
              // Progress mode cannot be combined with a custom view, so this throws when customView
              // is set. The catch below only logs it, and the delete still starts.
              if (builder.customView != null) {
                throw new IllegalStateException("You cannot set progress() when you're using a custom view.");
              }
              builder.indeterminateProgress = true;
              builder.progress = -2;
              // The dialog cannot be cancelled by the user; it is closed by DeleteTask.onStart.
              builder.cancelable = false;
              builder.canceledOnTouchOutside = false;
              builder.canceledOnTouchOutside = false;
              MaterialDialog dialog = new MaterialDialog(builder);
              dialog.show();
              helper.dialog = dialog;
            } else {
              helper.dialog.show();
            }
          } catch (Exception e) {
            LogUtils.error("show progress dialog error:" + e.getMessage());
          }
        }
        // The earlier handle goes to ToastUtil.dispose before deleteTask is overwritten, so the
        // fragment keeps only the latest task.
        ToastUtil.dispose(deleteTask);
        // items is the adapter's own checkedItems list, passed without copying.
        deleteTask = ToastUtil.executeAsync(new DeleteTask(this, items));
      }
    }
  }

  public Disposable deleteTask;
  public DialogHelper dialogHolder;

  @Override
  public void onDestroy() {
    super.onDestroy();
    // A pending delete handle is passed to ToastUtil.dispose after the base cleanup.
    ToastUtil.dispose(deleteTask);
  }

  @Override
  public void initView(View view) {
    super.initView(view);
    // 缓存管理
    cacheManagerButton = view.findViewById(R.id.cache_manager);
    // The same listener serves all three buttons; onClick tells them apart by view id.
    cacheManagerButton.setOnClickListener(this);
    // 全选
    view.findViewById(R.id.check_all_btn).setOnClickListener(this);
    // 删除
    view.findViewById(R.id.delete_btn).setOnClickListener(this);
    checkBtnGroup = view.findViewById(R.id.check_btn_group);

    // Load-more is turned off because fetchData loads all finished downloads at once and ignores
    // the page number.
    if (refreshLayout != null) refreshLayout.setEnableLoadMore(false);
  }

  /**
   * The byte 1 makes DownloadAdapter inflate CachedViewHolder rows.
   */
  @Override
  public BaseRecyclerAdapter createAdapter() {
    // type 1: 已缓存列表
    return new DownloadAdapter((byte) 1);
  }

  @Override
  public RecyclerView.LayoutManager createLayoutManager() {
    return new LinearLayoutManager(PlayerApp.instance);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fg_cache;
  }

  @Override
  public void fetchData(int pageNumber) {
    List results = null;
    try {
      Realm realm = PlayerApp.realm;
      realm.checkIfValid();
      DescriptorOrdering ordering = new DescriptorOrdering();
      RealmObjectSchema schema;
      TableQuery query;
      // If DownMd were not a RealmModel, schema would stay null. The field lookup below would then
      // throw NullPointerException, which the catch only prints.
      if (!RealmModel.class.isAssignableFrom(DownMd.class)) {
        schema = null;
        query = null;
      } else {
        schema = realm.schema.getSchemaForClass(DownMd.class);
        query = schema.table.where();
      }
      // downStatus 1: 下载成功
      Byte status = (byte) 1;
      realm.checkIfValid();
      RealmFieldType[] types = {RealmFieldType.INTEGER};
      RealmObjectSchema fieldSchema = (ImmutableRealmObjectSchema) schema;
      // Resolves "downStatus" to its column key and requires that column to be INTEGER. A renamed
      // or retyped field throws here, and the list is left unchanged.
      FieldDescriptor descriptor = FieldDescriptor.createStandardFieldDescriptor(new SchemaConnector(fieldSchema.schema), fieldSchema.table, "downStatus", types);
      if (status == null) {
        query.isNull(descriptor.getColumnKeys(), descriptor.getNativeTablePointers());
      } else {
        query.equalTo(descriptor.getColumnKeys(), descriptor.getNativeTablePointers(), status.byteValue());
      }
      realm.checkIfValid();
      realm.checkAllowQueriesOnUiThread();
      OsResults osResults = OsResults.createFromQuery(realm.sharedRealm, query, ordering);
      OrderedRealmCollectionImpl collection = new RealmResults<>(realm, osResults, DownMd.class);
      collection.baseRealm.checkIfValid();
      OsResults loaded = collection.osResults;
      if (!loaded.loaded) {
        OsResults.nativeEvaluateQueryIfNeeded(loaded.nativePtr, false);
        loaded.notifyChangeListeners(0L);
      }
      // copyFromRealm returns unmanaged copies, so the list is unaffected when DeleteTask deletes
      // rows, and the checked flag can be set outside a transaction.
      results = realm.copyFromRealm(collection);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // After a failed query the old items stay, but finishLoading still reports true.
    if (results != null) {
      setItems(results);
    }
    finishLoading(true);
  }

  /**
   * Called by onClick and by DeleteTask.onStart to keep the UI in step with editMode. For example,
   * editMode true gives the label 取消 and shows the select-all/delete group; false gives 管理 and
   * hides the group.
   */
  public final void updateManageButtons(DownloadAdapter adapter) {
    cacheManagerButton.setText(adapter.editMode ? "取消" : "管理");
    checkBtnGroup.setVisibility(adapter.editMode
            ? View.VISIBLE : View.GONE);
  }
}
