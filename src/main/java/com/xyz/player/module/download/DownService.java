/*
 * Runs downloads as a foreground Android service. Callers send Intents through the static helpers,
 * onStartCommand applies each action to two in-memory collections, and okdownload DownloadTask
 * jobs do the transfers. pendingTasks holds queued DownMd rows in order and runningTasks maps up
 * to MAX_RUNNING active ones to their jobs. startNextDownload moves status-0 entries from the
 * queue into the map, and each job's TaskDownloadListener takes its entry out when the job ends,
 * then calls startNextDownload again. DownMd rows are stored in Realm through PlayerApp.realm,
 * onCreate reloads the unfinished ones, and UI updates reach a DownloadingFragment through
 * callback.
 */
package com.xyz.player.module.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.util.ToastUtil;
import app.download.DeleteDownloadsTask;
import app.download.DownloadActions;
import app.download.DownloadingFragment;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.xyz.newplayer.R;
import com.xyz.player.PlayerApp;
import com.xyz.player.data.model.DownMd;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DownService extends Service {

    private static final String ACTION_START = "player_action_start";
    private static final String ACTION_STOP = "player_action_stop";
    private static final String ACTION_ADD_TASK = "player_action_add_task";
    private static final String ACTION_ADD_TASKS = "player_action_add_tasks";
    private static final String ACTION_PAUSE_ALL = "player_action_pause_all";
    private static final String ACTION_REMOVE_ALL = "player_action_remove_all";
    private static final String ACTION_START_TASK = "player_action_start_task";
    private static final String ACTION_PAUSE_TASK = "player_action_pause_task";
    private static final String ACTION_REMOVE_TASK = "player_action_remove";
    private static final String ACTION_REMOVE_TASKS = "player_action_remove_tasks";
    private static final String ACTION_START_ALL = "player_action_start_all";
    private static final String EXTRA_DOWN_TASK = "down_task";
    private static final String EXTRA_DOWN_TASK_LIST = "down_task_list";

    /**
     * Set in onCreate and cleared in onDestroy, so other code can check whether an instance exists
     * without binding to it.
     */
    public static boolean isAlive;
    /**
     * Upper bound on runningTasks.size(): startNextDownload returns early at this size and
     * recurses only while it stays below it.
     */
    private static final int MAX_RUNNING = 3;
    @SuppressWarnings("FieldCanBeLocal")
    public final Binder binder = new LocalBinder();
    public String channelName = "下载";
    public String channelId = "player_down_channel";
    public Disposable deleteDisposable;
    public NotificationManager notificationManager;
    /**
     * Queue of tasks not currently transferring. The status codes the code sets are 0 waiting, 1
     * done, 2 paused, 3 transferring, -1 failed and -2 removed. Only entries in status 0 are taken
     * by startNextDownload.
     */
    public LinkedList<DownMd> pendingTasks = new LinkedList<>();
    /**
     * Keyed by DownMd, so a lookup with an item unparcelled from an Intent finds its entry only
     * through DownMd's equals and hashCode. Both onStartCommand and the listener callbacks, which
     * okdownload posts to the UI thread, change it on the main thread.
     */
    public final Map<DownMd, DownloadTask> runningTasks = new HashMap<>();
    public DownloadActions downloadActions;
    public int notificationId = 1956983637;
    /**
     * The action handlers cast this to DownloadingFragment, so any other implementation fails
     * there with ClassCastException.
     */
    public DownloadCallback callback;

    /**
     * The Service's own context is not attached while the constructor runs, so the application
     * instance supplies the system service.
     */
    public DownService() {
        notificationManager = (NotificationManager) PlayerApp.instance.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloadActions = new DownloadActions();
        // From Android O on, a notification must name an existing channel, so the channel is
        // created before the notification that uses it is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.enableVibration(false);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }
        RemoteViews views = new RemoteViews(PlayerApp.instance.getPackageName(), R.layout.notification_down);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(PlayerApp.instance, downloadActions.actionPrefix);
        } else {
            builder = new Notification.Builder(PlayerApp.instance);
        }
        builder.setContentTitle("Player")
                .setContentText("正在下载")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_MAX);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setCustomContentView(views);
            builder.setCustomBigContentView(views);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setGroupSummary(false).setGroup("Player");
        }
        Notification notification = builder.build();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Older versions take the custom views directly on the notification
            notification.contentView = views;
            notification.bigContentView = views;
        }
        // A service started through startForegroundService on O and later must call
        // startForeground soon after, and startServiceCompat always starts it that way there, so
        // this happens in onCreate before any work.
        startForeground(notificationId, notification);
        List<DownMd> downWaitTasks = null;
        // Every row not in status 1 (done) is copied out of Realm as a detached object, oldest
        // createTime first, so the queue keeps its original order and the copies can be edited
        // outside a transaction.
        try {
            Realm realm = PlayerApp.realm;
            downWaitTasks = realm.copyFromRealm(
                    realm.where(DownMd.class)
                            .notEqualTo("downStatus", (byte) 1)
                            .sort("createTime", Sort.ASCENDING)
                            .findAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
        pendingTasks.clear();
        // Restored rows are the unfinished ones; startNextDownload takes those in status 0.
        pendingTasks.addAll(downWaitTasks);
        isAlive = true;
        // With nothing to restore, the service stops at once. A pending start command is still
        // delivered first and may queue work.
        if (pendingTasks.isEmpty()) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isAlive = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent comes from the system restarting the service, which the START_STICKY
        // return allows. Every handled action returns START_NOT_STICKY instead.
        if (intent == null || intent.getAction() == null) return START_STICKY;
        // Only the single-remove branch sets this to false: when the item is neither running nor
        // queued, it skips the database and file cleanup.
        boolean handled = true;
        switch (intent.getAction()) {
            case ACTION_STOP:
                stopSelf();
                break;
            case ACTION_START:
                startNextDownload();
                break;
            case ACTION_REMOVE_TASK: {
                DownMd item = intent.getParcelableExtra(EXTRA_DOWN_TASK);
                if (item == null) break;

                // A running task gets a no-op listener before cancel, so its
                // TaskDownloadListener.taskEnd never runs and cannot put the task back in
                // pendingTasks as paused.
                DownloadTask task = runningTasks.remove(item);
                if (task != null) {
                    task.replaceListener(new NoopDownloadListener());
                    task.cancel();
                } else {
                    handled = pendingTasks.remove(item);
                }
                if (!handled) break;
                // The row is looked up by downId and deleted inside one transaction; any exception
                // is only logged, and the in-memory item is still marked -2 below and its file is
                // still deleted.
                try {
                    String id = item.realmGet$downId();
                    DownMd stored = null;
                    try {
                        Realm realm = PlayerApp.realm;
                        stored = realm.where(DownMd.class).equalTo("downId", id).findFirst();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Realm realm = PlayerApp.realm;
                    realm.beginTransaction();
                    if (stored != null) {
                        stored.deleteFromRealm();
                    }
                    realm.commitTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Status -2 is set on the unparcelled copy, not on the queued or running object,
                // and the adapter is told to refresh.
                item.realmSet$downStatus(((byte) -2));
                ToastUtil.deleteFile(item.realmGet$localPath());
                if (callback != null && ((DownloadingFragment) callback).adapter != null) {
                    ((DownloadingFragment) callback).adapter.notifyDataSetChanged();
                }
            }
            break;
            case ACTION_START_TASK: {
                DownMd item = intent.getParcelableExtra(EXTRA_DOWN_TASK);
                if (item == null) break;

                String id = item.realmGet$downId();
                if (TextUtils.isEmpty(id)) break;
                // Only a queued task with the same downId is set back to 0. startNextDownload then
                // runs whether or not one was found, so an id that is not queued still fills any
                // free slot.
                for (DownMd task : pendingTasks) {
                    if (!id.equals(task.realmGet$downId())) continue;

                    task.realmSet$downStatus(((byte) 0));
                    if (callback != null && ((DownloadingFragment) callback).adapter != null) {
                        ((DownloadingFragment) callback).adapter.notifyDataSetChanged();
                    }
                    break;
                }
                startNextDownload();
            }
            break;
            case ACTION_PAUSE_TASK: {
                DownMd item = intent.getParcelableExtra(EXTRA_DOWN_TASK);
                if (item == null) break;

                DownloadTask task = runningTasks.remove(item);
                // Its TaskDownloadListener stays attached and puts the task back as paused.
                if (task == null) break;

                task.cancel();
            }
            break;
            // Every queued task becomes eligible. Each running task is enqueued again with a new
            // listener bound to its DownMd.
            case ACTION_START_ALL:
                for (DownMd task : pendingTasks) {
                    task.realmSet$downStatus(((byte) 0));
                }
                if (!runningTasks.isEmpty()) {
                    for (Map.Entry<DownMd, DownloadTask> entry : runningTasks.entrySet()) {
                        DownloadTask task = entry.getValue();
                        task.enqueue(new TaskDownloadListener(entry.getKey()));
                    }
                }
                // Each call may start several tasks by recursion and returns at once when the
                // queue is empty or MAX_RUNNING tasks run.
                for (int i = 0; i < MAX_RUNNING; i++) {
                    startNextDownload();
                }
                break;
            case ACTION_PAUSE_ALL: {
                // Running tasks are cancelled with a no-op listener and marked 0, but they stay in
                // runningTasks. Queued tasks are marked 0 as well, and the fragment reloads its
                // first page through fetchData(1).
                if (!runningTasks.isEmpty()) {
                    for (Map.Entry<DownMd, DownloadTask> entry : runningTasks.entrySet()) {
                        entry.getKey().realmSet$downStatus(((byte) 0));
                        DownloadTask task = entry.getValue();
                        task.replaceListener(new NoopDownloadListener());
                        task.cancel();
                    }
                }
                for (DownMd waitTask : pendingTasks) {
                    waitTask.realmSet$downStatus(((byte) 0));
                }

                if (callback != null) {
                    ((DownloadingFragment) callback).fetchData(1);
                }
            }
            break;
            case ACTION_REMOVE_ALL:
                // Each running job loses its listener first, so cancelling does not requeue it,
                // and its partial file is deleted. Both collections are then cleared; stored Realm
                // rows are not touched here.
                for (Map.Entry<DownMd, DownloadTask> entry : runningTasks.entrySet()) {
                    DownloadTask runningTask = entry.getValue();
                    runningTask.replaceListener(new NoopDownloadListener());
                    File f = runningTask.getFile();
                    if (f != null) {
                        f.delete();
                    }
                    runningTask.cancel();
                }
                runningTasks.clear();
                pendingTasks.clear();
                break;
            case ACTION_ADD_TASK: {
                DownMd item = intent.getParcelableExtra(EXTRA_DOWN_TASK);
                if (item == null) break;
                // A duplicate by DownMd equality, queued or running, is ignored: nothing is
                // inserted and the queue is not advanced.
                if (!pendingTasks.contains(item) && !runningTasks.containsKey(item)) {
                    pendingTasks.addLast(item);
                    try {
                        Realm realm = PlayerApp.realm;
                        realm.beginTransaction();
                        realm.insert(item);
                        realm.commitTransaction();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (PlayerApp.realm.isInTransaction()) PlayerApp.realm.cancelTransaction();
                    }
                    startNextDownload();
                }
            }
            break;
            case ACTION_ADD_TASKS: {
                // Example: list [A, B, C] with B queued and C running leaves [A], which is
                // appended, inserted into Realm in one transaction and then started.
                List<DownMd> list = intent.getParcelableArrayListExtra(EXTRA_DOWN_TASK_LIST);
                if (list != null && !list.isEmpty()) {
                    // Drops entries already queued or running. Appending at pendingTasks.size() keeps
                    // the new tasks in list order after the existing ones.
                    list.removeAll(pendingTasks);
                    list.removeAll(runningTasks.keySet());
                    if (!list.isEmpty()) {
                        pendingTasks.addAll(pendingTasks.size(), list);
                        try {
                            Realm realm = PlayerApp.realm;
                            realm.beginTransaction();
                            realm.insert(list);
                            realm.commitTransaction();
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (PlayerApp.realm.isInTransaction()) PlayerApp.realm.cancelTransaction();
                        }
                        startNextDownload();
                    }
                }
            }
            break;
            case ACTION_REMOVE_TASKS: {
                List<DownMd> list = intent.getParcelableArrayListExtra(EXTRA_DOWN_TASK_LIST);
                if (list == null || list.isEmpty()) break;

                // Rows are deleted by downId in one transaction; ids without a stored row are
                // skipped.
                try {
                    Realm realm = PlayerApp.realm;
                    realm.beginTransaction();
                    for (DownMd v : list) {
                        DownMd res = realm.where(DownMd.class).equalTo("downId", v.realmGet$downId()).findFirst();
                        if (res != null) {
                            res.deleteFromRealm();
                        }
                    }
                    realm.commitTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A copy: list is cut down below while the task deletes the files off this thread
                final List<DownMd> tasks = new ArrayList<>(list);
                // Any earlier deletion job held in deleteDisposable is disposed before the new one
                // is stored in the same field.
                ToastUtil.dispose(deleteDisposable);
                deleteDisposable = ToastUtil.executeAsync(new DeleteDownloadsTask(this, tasks));
                // Splits the request: waitList keeps the entries that are queued and removes them
                // from pendingTasks, and whatever is left in list can only be a running task,
                // cancelled below with a no-op listener.
                List<DownMd> waitList = new LinkedList<>(list);
                waitList.retainAll(pendingTasks);
                pendingTasks.removeAll(waitList);
                list.removeAll(waitList);
                // The fragment leaves edit mode in both branches; only the cancelling of running
                // tasks depends on what is left.
                if (!list.isEmpty()) {
                    for (DownMd task : list) {
                        if (runningTasks.isEmpty()) {
                            break;
                        }
                        DownloadTask downloadTask = runningTasks.remove(task);
                        if (downloadTask != null) {
                            downloadTask.replaceListener(new NoopDownloadListener());
                            downloadTask.cancel();
                        }
                    }
                    if (callback != null) {
                        ((DownloadingFragment) callback).exitEditMode();
                    }
                } else {
                    if (callback != null) {
                        ((DownloadingFragment) callback).exitEditMode();
                    }
                }
            }
            break;
        }
        return START_NOT_STICKY;
    }

    public final void startNextDownload() {
        // Precondition for starting anything: at least one queued task and a free slot.
        if (pendingTasks.isEmpty() || runningTasks.size() >= MAX_RUNNING) return;
        List<DownMd> removeList = new LinkedList<>();
        DownMd task = null;
        // Take the first pending task in status 0 (a paused one, 2, waits for its start); skipped
        // ones go back to the end of the queue
        while (!pendingTasks.isEmpty()) {
            task = pendingTasks.removeFirst();
            if (task.realmGet$downStatus() == 0) {
                break;
            } else {
                removeList.add(task);
                task = null;
            }
        }
        // Skipped tasks go back at the tail in their old order. Example: pending [A(2), B(0),
        // C(-1)] takes B and leaves [C, A].
        pendingTasks.addAll(pendingTasks.size(), removeList);
        // With no task in status 0 left, the service shows a toast, and stops itself unless a
        // download is still running.
        if (task == null) {
            ToastUtil.showToast("没有可下载的任务");
            if (runningTasks.isEmpty()) stopSelf();
            return;
        }
        // The folder is made here: tasks started at once that each make it fail but one
        new File(task.realmGet$localDir()).mkdirs();
        Uri uri = Uri.fromFile(new File(task.realmGet$localDir()));
        String url = task.realmGet$downLoadPath();
        String localName = task.realmGet$localName();
        // The target is localDir plus localName. Auto callback to the UI thread keeps listener
        // calls on the same thread as onStartCommand.
        DownloadTask downloadTask = new DownloadTask.Builder(url, uri)
                .setFilename(localName)
                .setAutoCallbackToUIThread(true)
                .build();
        // The map entry is made before enqueue, so the slot is counted even before taskStart
        // arrives.
        runningTasks.put(task, downloadTask);
        downloadTask.enqueue(new TaskDownloadListener(task));
        // Recursion fills the remaining slots: with 0 running and three status-0 tasks queued, the
        // first call starts all three, one per level.
        if (runningTasks.size() < MAX_RUNNING) {
            startNextDownload();
        }
    }

    /**
     * UI hook for listener events. The action handlers also cast it to DownloadingFragment, as
     * noted on the callback field.
     */
    public interface DownloadCallback {
        void onDownloadChanged(@NonNull DownMd md);
    }

    /**
     * Bound to one DownMd so each callback knows its task: it keeps the task's status, progress and
     * size, and at the end frees the slot and starts the next task.
     */
    public class TaskDownloadListener extends DownloadListener1 {
        /**
         * The same object that sits in runningTasks or pendingTasks, so status and progress set
         * here are what the queue and the UI read.
         */
        public final DownMd task;

        public TaskDownloadListener(DownMd task) {
            this.task = task;
        }

        @Override
        public void taskStart(@NonNull DownloadTask downloadTask, @NonNull Listener1Assist.Listener1Model model) {
            // Status 3 marks a task whose transfer has begun.
            task.realmSet$downStatus((byte) 3);
            changed();
        }

        @Override
        public void retry(@NonNull DownloadTask downloadTask, @NonNull ResumeFailedCause cause) {
        }

        @Override
        public void connected(@NonNull DownloadTask downloadTask, int blockCount, long currentOffset, long totalLength) {
            // cacheSize holds the total length and downProgress the offset, so 4 MiB of 10 MiB
            // gives cacheSize 10485760 and downProgress 4194304.
            task.realmSet$cacheSize(totalLength);
            task.downProgress = currentOffset;
            changed();
        }

        @Override
        public void progress(@NonNull DownloadTask downloadTask, long currentOffset, long totalLength) {
            task.realmSet$cacheSize(totalLength);
            task.downProgress = currentOffset;
            changed();
        }

        @Override
        public void taskEnd(@NonNull DownloadTask downloadTask, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
            // Freeing the slot first lets startNextDownload below start another task. For a task
            // already taken out by pause, this remove does nothing.
            runningTasks.remove(task);
            if (cause == EndCause.COMPLETED) {
                // The size on disk replaces the reported total, and progress is set equal to it,
                // so a finished item reads as fully downloaded.
                task.realmSet$downStatus((byte) 1);
                File file = downloadTask.getFile();
                if (file != null && file.exists()) {
                    task.realmSet$cacheSize(file.length());
                }
                task.downProgress = task.realmGet$cacheSize();
                try {
                    // Inserting the task again updates its stored row, keyed by downId.
                    Realm realm = PlayerApp.realm;
                    realm.beginTransaction();
                    realm.insert(task);
                    realm.commitTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (PlayerApp.realm.isInTransaction()) PlayerApp.realm.cancelTransaction();
                }
            } else {
                // A cancelled task waits as paused, a failed one stays listed as failed.
                task.realmSet$downStatus(cause == EndCause.CANCELED ? (byte) 2 : (byte) -1);
                pendingTasks.addLast(task);
            }
            // Runs after requeueing, so a cancelled task, now in status 2, is skipped and the next
            // status-0 task takes the freed slot.
            startNextDownload();
            changed();
        }

        public void changed() {
            if (callback != null) {
                callback.onDownloadChanged(task);
            }
        }
    }

    /**
     * Listener swapped in before a cancel whose end must not requeue the task or start another
     * one.
     */
    public static class NoopDownloadListener extends DownloadListener2 {

        @Override
        public void taskStart(@NonNull DownloadTask task) {
        }

        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        }
    }

    /**
     * Returned from onBind, so a bound client can reach the running instance and set its callback.
     */
    public class LocalBinder extends Binder {
        public DownService getService() {
            return DownService.this;
        }
    }

    /**
     * On O and later, the service started here must call startForeground, which onCreate does.
     */
    public static void startServiceCompat(Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PlayerApp.instance.startForegroundService(intent);
        } else {
            PlayerApp.instance.startService(intent);
        }
    }

    /**
     * Queued only if the item is neither queued nor running already; it is then stored in Realm
     * and may start at once.
     */
    public static void addTask(final DownMd item) {
        Intent intent = new Intent(PlayerApp.instance, DownService.class);
        intent.setAction(ACTION_ADD_TASK);
        intent.putExtra(EXTRA_DOWN_TASK, item);
        startServiceCompat(intent);
    }

    /**
     * Adds several items in one command; entries already queued or running are dropped, the rest
     * keep list order.
     */
    public static void addTasks(final ArrayList<DownMd> tasks) {
        Intent intent = new Intent(PlayerApp.instance, DownService.class);
        intent.setAction(ACTION_ADD_TASKS);
        intent.putExtra(EXTRA_DOWN_TASK_LIST, tasks);
        startServiceCompat(intent);
    }

    /**
     * Sets the queued task with the same downId back to status 0, then fills any free slots.
     */
    public static void startTask(final DownMd item) {
        Intent intent = new Intent(PlayerApp.instance, DownService.class);
        intent.setAction(ACTION_START_TASK);
        intent.putExtra(EXTRA_DOWN_TASK, item);
        startServiceCompat(intent);
    }

    /**
     * Marks every queued task as waiting, re-enqueues running jobs and fills free slots.
     */
    public static void startAll() {
        Intent intent = new Intent(PlayerApp.instance, DownService.class);
        intent.setAction(ACTION_START_ALL);
        startServiceCompat(intent);
    }

    /**
     * Cancels only a running task; its listener then requeues it as paused, status 2.
     */
    public static void pauseTask(final DownMd item) {
        Intent intent = new Intent(PlayerApp.instance, DownService.class);
        intent.setAction(ACTION_PAUSE_TASK);
        intent.putExtra(EXTRA_DOWN_TASK, item);
        startServiceCompat(intent);
    }

    /**
     * Deletes the rows, starts file deletion off the main thread, and drops or cancels the tasks.
     */
    public static void removeTasks(ArrayList<DownMd> tasks) {
        Intent intent = new Intent(PlayerApp.instance, DownService.class);
        intent.setAction(ACTION_REMOVE_TASKS);
        intent.putExtra(EXTRA_DOWN_TASK_LIST, tasks);
        startServiceCompat(intent);
    }

    /**
     * Cancels running jobs and marks every task status 0 without starting anything.
     */
    public static void pauseAll() {
        Intent intent = new Intent(PlayerApp.instance, DownService.class);
        intent.setAction(ACTION_PAUSE_ALL);
        startServiceCompat(intent);
    }
}
