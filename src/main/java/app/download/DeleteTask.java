/*
 * Removes the download entries the user checked, using the callbacks of DataCallback. onStart
 * leaves manage mode, reloads the fragment's list and dismisses its progress dialog. fetch deletes
 * each item's local file, and onResult removes the matching DownMd rows from the Realm in one
 * transaction. onFail only shows a failure toast. DataCallback and ToastUtil.executeAsync decide
 * the threads and the order in which these callbacks run.
 */
package app.download;

import common.util.ToastUtil;

import app.net.DataCallback;
import app.ui.DialogHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.xyz.player.PlayerApp;
import com.xyz.player.data.model.DownMd;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

/**
 * 删除选中的缓存
 */
public class DeleteTask extends DataCallback {
  public final DownManageFragment manager;
  public final List items;

  public DeleteTask(DownManageFragment f, List items) {
    manager = f;
    this.items = items;
  }

  @Override
  public Object fetch() {
    // 删除本地文件
    //noinspection unchecked
    for (DownMd md : (List<DownMd>) items) {
      // Each stored localPath is passed unchanged to ToastUtil.deleteFile.
      ToastUtil.deleteFile(md.realmGet$localPath());
    }
    // The returned value is a fixed marker; onResult does not read obj.
    return Boolean.TRUE;
  }

  @Override
  public void onResult(Object obj) {
    //noinspection unchecked
    final List<DownMd> temp = (List<DownMd>) items;
    try {
      Realm realm = PlayerApp.realm;
      // All lookups and deletions run between beginTransaction and commitTransaction. An exception inside skips
      // the commit and is only printed.
      realm.beginTransaction();
      for (DownMd md : temp) {
        realm.checkIfValid();
        // Each item is looked up again by downId. The list holds copies made by copyFromRealm in
        // DownManageFragment, and deleteFromRealm works only on managed objects.
        RealmQuery query = new RealmQuery<>(realm, DownMd.class);
        query.equalTo("downId", md.realmGet$downId());
        DownMd found = (DownMd) query.findFirst();
        // If no row has this downId, the item is skipped, so repeated or already removed entries
        // do not abort the transaction.
        if (found != null) {
          found.deleteFromRealm();
        }
      }
      realm.commitTransaction();
    } catch (Exception e) {
      e.printStackTrace();
    }
    ToastUtil.showToast("删除成功");
  }

  @Override
  public void onFail(Throwable err) {
    ToastUtil.showToast("删除失败");
  }

  @Override
  public void onStart() {
    // 还原管理状态
    if (manager.adapter instanceof DownloadAdapter) {
      final DownloadAdapter adapter = (DownloadAdapter) manager.adapter;
      adapter.editMode = false;
      adapter.checkedItems.clear();
      adapter.notifyDataSetChanged();
      manager.updateManageButtons(adapter);
    }
    // 更新已缓存列表
    manager.fetchData(1);
    // dismiss dialog
    final DialogHelper helper = manager.dialogHolder;
    if (helper != null) {
      final MaterialDialog dialog = helper.dialog;
      if (dialog != null) {
        // Any exception from dismiss is ignored, so the references below are still cleared.
        try {
          dialog.dismiss();
        } catch (Exception ignored) {
        }
        helper.dialog = null;
      }
      // Clearing dialogHolder means the next delete in the fragment starts with no leftover
      // dialog.
      manager.dialogHolder = null;
    }
  }
}
