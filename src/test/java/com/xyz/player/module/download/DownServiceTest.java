/*
 * Exercises DownService with the Downloads helpers: each test builds a service and calls hold, so
 * video bodies stop after 16 KiB and tasks stay running until release. The tests cover the limit
 * of three running tasks, pause and resume, stored rows and file sizes, and what a rerun of the
 * app's onCreate queues again. They also cover a task sent to a service that had stopped itself,
 * which stored statuses startNextDownload takes, and removal of tasks with their files. @After
 * cancels all OkDownload work and releases the gate, so no download thread stays blocked into the
 * next test.
 */
package com.xyz.player.module.download;

import static com.xyz.player.module.download.Downloads.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.liulishuo.okdownload.OkDownload;
import com.xyz.player.*;
import com.xyz.player.data.model.DownMd;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import okhttp3.*;

@RunWith(RobolectricTestRunner.class)
public class DownServiceTest {
    DownService s;

    @Before
    public void start() {
        s = service();
        hold();
    }

    @After
    public void end() {
        OkDownload.with().downloadDispatcher().cancelAll();
        release();
    }

    @Test
    public void runsThreeAtOncePausesResumesAndStoresFinished() {
        add(s, "110", 1, 4);
        // Four tasks are added, but only three run at once; all four are stored as rows with
        // downStatus 0.
        assertEquals(3, s.runningTasks.size());
        assertEquals(4, rows(0).size());
        assertNotNull(shadowOf(s).getLastForegroundNotification());
        // Three running tasks with status 3 and bytes cached means they have reached the 16 KiB
        // hold.
        Host.waitFor(() -> fetching(s, 3));
        DownMd paused = s.runningTasks.keySet().iterator().next();
        DownService.pauseTask(paused);
        deliver(s);
        // Pausing one frees a slot, so the fourth task starts and three are fetching again while
        // the paused one has status 2.
        Host.waitFor(() -> paused.downStatus == 2 && fetching(s, 3));
        release();
        Host.waitFor(() -> s.runningTasks.isEmpty());
        // After release the three running tasks finish and the paused one is all that is left
        // pending.
        assertEquals(List.of(paused), s.pendingTasks);
        DownService.startTask(paused);
        deliver(s);
        Host.waitFor(() -> rows(1).size() == 4);
        // Each finished row's cacheSize must exceed 65535 and equal the length of its file on
        // disk.
        for (DownMd r : rows(1)) assertTrue(r.cacheSize > 65535 && r.cacheSize == new File(r.localPath).length());
        PlayerApp.instance.onCreate();
        // With every task finished, rerunning onCreate gives a service with nothing pending.
        assertTrue(service().pendingTasks.isEmpty());
    }

    @Test
    public void aTaskAddedToAServiceThatStoppedItselfFinishesAfterItIsDestroyed() throws IOException {
        ServiceController<DownService> c = Robolectric.buildService(DownService.class).create();
        // A service created without a start command has already stopped itself; the task sent next
        // must still run and finish after destroy.
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
        DownMd item = task("110", 1);
        DownService.addTask(item);
        deliver(c.get());
        Host.waitFor(() -> fetching(c.get(), 1));
        c.destroy();
        release();
        Host.waitFor(() -> rows(1).size() == 1);
        // The stored file must equal, byte for byte, what the server returns for the same URL.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(item.downLoadPath).build()).execute().body().bytes();
        assertArrayEquals(served, Files.readAllBytes(Paths.get(rows(1).get(0).localPath)));
    }

    @Test
    public void startTakesOnlyWaitingTasksAndAFailedOneGoesBack() {
        DownMd done = task("101", 1), paused = task("101", 2), waiting = task("102", 1), missing = task("999", 1);
        done.downStatus = 1;
        paused.downStatus = 2;
        // a service started with a stored task, so that it has not stopped itself at its start
        PlayerApp.realm.beginTransaction();
        PlayerApp.realm.insertOrUpdate(waiting);
        PlayerApp.realm.commitTransaction();
        s = service();
        s.pendingTasks.clear();
        s.pendingTasks.addAll(List.of(done, paused, missing, waiting));
        // done (status 1) and paused (status 2) are skipped and stay pending; missing and waiting
        // start.
        s.startNextDownload();
        // nothing else to start, but two run: the service stays
        assertFalse(shadowOf(s).isStoppedBySelf());
        assertEquals(Set.of(missing, waiting), s.runningTasks.keySet());
        assertEquals(List.of(done, paused), s.pendingTasks);
        // missing fails with status -1 and is put back at the end of pendingTasks, after which
        // there is nothing to start.
        Host.waitFor(() -> missing.downStatus == -1);
        assertEquals(List.of(done, paused, missing), s.pendingTasks);
        assertEquals("没有可下载的任务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removeCancelsQuietlyDeletesRowsAndFilesAndARestartQueuesTheRest() {
        List<DownMd> tasks = add(s, "110", 1, 4);
        File paused = new File(tasks.get(0).localPath), running = new File(tasks.get(3).localPath);
        Host.waitFor(() -> fetching(s, 3));
        DownService.pauseTask(tasks.get(0));
        deliver(s);
        Host.waitFor(() -> fetching(s, 3) && running.exists());
        // Removes one paused and one running task: both files must go and nothing is left pending.
        DownService.removeTasks(new ArrayList<>(List.of(tasks.get(0), tasks.get(3))));
        deliver(s);
        Host.waitFor(() -> !paused.exists() && !running.exists());
        assertTrue(s.pendingTasks.isEmpty());
        OkDownload.with().downloadDispatcher().cancelAll();
        PlayerApp.instance.onCreate();
        // After the rest are cancelled, onCreate requeues the two unfinished, unremoved tasks in
        // order, and the removed file stays gone.
        assertEquals(tasks.subList(1, 3), service().pendingTasks);
        assertFalse(running.exists());
    }
}
