/*
 * Lists the downloads that DownService is running or holding in its queue. An edit mode lets the
 * user select and remove tasks, and one toggle pauses or resumes all of them. initView starts the
 * service if it is not alive and binds to it. On connection the fragment sets itself as the
 * service's callback and builds the list from the running and pending tasks. Each reported change
 * redraws the list. onResume registers the callback again, and onDestroy unbinds, clears the
 * callback and may send the service a stop action.
 */
package app.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseListFragment;
import app.ui.BaseRecyclerAdapter;

import lib.log.core.LogUtils;
import common.util.ToastUtil;

import com.flyco.roundview.RoundTextView;
import com.xyz.newplayer.R;
import com.xyz.player.PlayerApp;
import com.xyz.player.data.model.DownMd;
import com.xyz.player.module.download.DownService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownloadingFragment extends BaseListFragment<DownMd>
        implements View.OnClickListener, DownService.DownloadCallback {
    public RoundTextView managerButton;
    public RoundTextView allToggleButton;
    public Group checkButtonGroup;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; fetchData and onResume do
     * nothing while it is false.
     */
    public boolean serviceBound;
    public boolean bindRequested;
    public DownService downService;
    /**
     * Says what the all-toggle does next: true means the next click pauses all. Only that click
     * flips it; nothing reads the service's state into it.
     */
    public boolean allStarted = true;
    public boolean fromManager;

    @Override
    public void onDownloadChanged(@NonNull DownMd md) {
        // The changed record is ignored; every row is redrawn.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Leaves edit mode and empties the selection, then reloads from the service; fetchData skips
     * the reload if the service is not bound.
     */
    public void exitEditMode() {
        if ((adapter instanceof DownloadAdapter)) {
            DownloadAdapter adapter = (DownloadAdapter) this.adapter;
            adapter.editMode = false;
            adapter.checkedItems.clear();
            adapter.notifyDataSetChanged();
            updateEditButtons(adapter);
        }
        fetchData(1);
    }

    /**
     * Updates the edit mode buttons' text and visibility.
     *
     * @param downloadAdapter to check status from
     */
    public final void updateEditButtons(DownloadAdapter downloadAdapter) {
        managerButton.setText(downloadAdapter.editMode ? "取消" : "管理");
        checkButtonGroup.setVisibility(downloadAdapter.editMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (R.id.down_manager == v.getId()) {
            if ((adapter instanceof DownloadAdapter)) {
                DownloadAdapter adapter = (DownloadAdapter) this.adapter;
                // The selection and the rows' checks are cleared on entering and on leaving edit
                // mode, so checks never carry over between modes.
                adapter.editMode = !adapter.editMode;
                for (DownMd md : adapter.checkedItems) md.checked = false;
                adapter.checkedItems.clear();
                adapter.notifyDataSetChanged();
                updateEditButtons(adapter);
            }
            return;
        }
        if (R.id.check_all_btn == v.getId()) {
            if ((adapter instanceof DownloadAdapter)) {
                ((DownloadAdapter) adapter).checkAll();
            }
            return;
        }
        // Deletion is handed to DownService; this branch neither refreshes the list nor leaves
        // edit mode.
        if (R.id.delete_btn == v.getId()) {
            if ((adapter instanceof DownloadAdapter)) {
                DownloadAdapter adapter = (DownloadAdapter) this.adapter;
                ArrayList<DownMd> toDelete = adapter.checkedItems;
                if (toDelete != null && !toDelete.isEmpty()) {
                    DownService.removeTasks(toDelete);
                    LogUtils.log("DownloadingFragment======================deleteCheckClick");
                } else {
                    ToastUtil.showToast("没有选中任何数据...");
                }
            }
            return;
        }
        if (R.id.down_all_btn == v.getId()) {
            // The label names the action the next click performs: after a pause it offers
            // start-all, after a start it offers pause-all.
            if (allStarted) {
                DownService.pauseAll();
                allToggleButton.setText("全部开始");
            } else {
                DownService.startAll();
                allToggleButton.setText("全部暂停");
            }
            allStarted = !allStarted;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbound whenever it was bound, connected or not, so the connection does not leak.
        if (bindRequested && getActivity() != null) {
            getActivity().unbindService(serviceConnection);
        }
        if (downService != null) {
            // The callback is dropped so the service stops calling into a destroyed fragment.
            downService.callback = null;
            // When the screen was not opened from the download manager, leaving it sends the stop
            // action to the service.
            if (!fromManager) {
                Intent startService = new Intent(PlayerApp.instance, DownService.class);
                startService.setAction("player_action_stop");
                DownService.startServiceCompat(startService);
            }
        }
        LogUtils.log("onDestroy========================DownloadingFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (serviceBound && downService != null) {
            downService.callback = this;
        }
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        managerButton = parentView.findViewById(R.id.down_manager);
        managerButton.setOnClickListener(this);

        allToggleButton = parentView.findViewById(R.id.down_all_btn);
        allToggleButton.setOnClickListener(this);

        parentView.findViewById(R.id.check_all_btn).setOnClickListener(this);
        parentView.findViewById(R.id.delete_btn).setOnClickListener(this);
        checkButtonGroup = parentView.findViewById(R.id.check_btn_group);

        // Loading more is turned off because fetchData ignores the page and always builds the
        // whole list.
        if (refreshLayout != null) refreshLayout.setEnableLoadMore(false);
        Bundle args = getArguments();
        if (args != null) {
            fromManager = args.getBoolean("down_from_manager", false);
        }
        // On first setup downService is null, so this always runs; the service is started
        // explicitly before the bind whenever it is not alive.
        if (downService == null || !serviceBound) {
            if (!DownService.isAlive) {
                Intent startService = new Intent(PlayerApp.instance, DownService.class);
                startService.setAction("player_action_start");
                DownService.startServiceCompat(startService);
            }
            // If no activity is attached, no bind happens, bindRequested stays false and fetchData
            // stays a no-op.
            if (getActivity() != null) {
                Intent intent = new Intent(PlayerApp.instance, DownService.class);
                getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                bindRequested = true;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_downloading;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new DownloadAdapter((byte) 2);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(PlayerApp.instance);
    }

    @Override
    public void fetchData(int page) {
        // The page is ignored; each call rebuilds the full list.
        if (!serviceBound || downService == null) return;
        // running tasks first, then the pending ones
        List downList = new ArrayList();
        // Only the map's keys become rows. For example, two running and three pending tasks give
        // five rows, with the two running ones first.
        if (!downService.runningTasks.isEmpty()) {
            for (Map.Entry entry : downService.runningTasks.entrySet()) {
                downList.add(entry.getKey());
            }
        }
        downList.addAll(downService.pendingTasks);

        adapter.setItems(downList);
        if (downList.isEmpty()) {// 当前没有下载项，则关闭 service
            Intent startService = new Intent(PlayerApp.instance, DownService.class);
            startService.setAction("player_action_stop");
            DownService.startServiceCompat(startService);
        }
        finishLoading(true);
    }

    /**
     * The cast assumes the binder is DownService.LocalBinder; any exception is printed and the
     * fragment stays unbound with an empty list.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                DownService.LocalBinder localBinder = (DownService.LocalBinder) service;
                if (localBinder != null) {
                    downService = localBinder.getService();
                    downService.callback = DownloadingFragment.this;

                    serviceBound = true;
                    fetchData(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // downService keeps its reference, but fetchData and onResume both check serviceBound
            // first.
            serviceBound = false;
        }
    };
}
