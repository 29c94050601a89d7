/*
 * Helpers shared by the download tests. service builds and creates a DownService, and deliver
 * replays the intents the app started into onStartCommand. task and add build DownMd entries and
 * queue them, while rows and fetching read stored and running state. hold wraps OkDownload's
 * OkHttp client with a network interceptor that blocks each body after 16384 bytes on a latch,
 * which release counts down. Each hold makes a new latch that only its own interceptor waits on,
 * and release frees the latest one.
 */
package com.xyz.player.module.download;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;

import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;
import com.xyz.player.PlayerApp;
import com.xyz.player.data.model.DownMd;

import org.robolectric.Robolectric;

import java.io.*;
import java.util.*;
import java.util.concurrent.CountDownLatch;

import okhttp3.*;
import okio.*;

/** The host's part: the service as Android runs it, and a network that can stall. */
public class Downloads {
    /**
     * A count of zero means no hold is active: await returns at once and countDown does nothing.
     */
    static CountDownLatch gate = new CountDownLatch(0);

    public static DownService service() {
        return Robolectric.buildService(DownService.class).create().get();
    }

    /** Delivers parceled copies of the intents sent, as Android does. */
    public static void deliver(DownService service) {
        Intent intent;
        while ((intent = shadowOf(PlayerApp.instance).getNextStartedService()) != null) {
            Parcel p = Parcel.obtain();
            intent.writeToParcel(p, 0);
            // Rewinds the parcel so createFromParcel reads from the start; the service gets a
            // rebuilt intent, not the one the sender built.
            p.setDataPosition(0);
            service.onStartCommand(Intent.CREATOR.createFromParcel(p), 0, 1);
        }
    }

    public static DownMd task(String iid, int n) {
        DownMd m = new DownMd();
        m.videoId = iid;
        m.zhuti = "第0" + n + "集";
        // task("110", 2) gives the path /video/110/2.mp4, stored under filesDir/video/110/ as
        // 2.mp4.
        m.downLoadPath = "http://api.player.example/video/" + iid + "/" + n + ".mp4";
        m.localDir = PlayerApp.instance.getFilesDir() + "/video/" + iid + "/";
        m.localName = n + ".mp4";
        m.localPath = m.localDir + m.localName;
        m.createTime = n;
        m.createDownId();
        return m;
    }

    public static List<DownMd> add(DownService s, String iid, int from, int to) {
        ArrayList<DownMd> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(task(iid, i));
        DownService.addTasks(list);
        deliver(s);
        return list;
    }

    public static List<DownMd> rows(long status) {
        return PlayerApp.realm.where(DownMd.class).equalTo("downStatus", status).findAll();
    }

    public static boolean fetching(DownService s, int count) {
        // Counts running tasks with downStatus 3 that have cached at least one byte.
        return s.runningTasks.keySet().stream().filter(m -> m.downStatus == 3 && m.cacheSize > 0).count() == count;
    }

    /** Until release, the current OkDownload's video bodies stop after 16 KiB. */
    public static void hold() {
        CountDownLatch g = gate = new CountDownLatch(1);
        // The cast holds only while OkDownload uses its OkHttp3 connection factory.
        DownloadOkHttp3Connection.Factory f = (DownloadOkHttp3Connection.Factory) OkDownload.with().connectionFactory();
        f.setBuilder(f.builder().build().newBuilder().addNetworkInterceptor(chain -> {
            Response r = chain.proceed(chain.request());
            Source body = new ForwardingSource(r.body().source()) {
                long n;

                @Override
                public long read(Buffer sink, long count) throws IOException {
                    try {
                        // Once 16384 bytes have passed, every read waits on this hold's latch; an
                        // interrupt is turned into InterruptedIOException so the download sees an
                        // I/O failure.
                        if (n >= 16384) g.await();
                    } catch (InterruptedException e) {
                        throw new InterruptedIOException();
                    }
                    // Before the limit, reads are capped to land exactly on 16384: with n = 12000
                    // and count 8192, at most 4384 bytes are read.
                    long got = super.read(sink, n >= 16384 ? count : Math.min(count, 16384 - n));
                    // read returns -1 at end of stream; taking the max keeps n from going down.
                    n += Math.max(got, 0);
                    return got;
                }
            };
            // The replacement body keeps the original content length but has a null media type.
            return r.newBuilder().body(ResponseBody.create(null, r.body().contentLength(), Okio.buffer(body))).build();
        }));
    }

    public static void release() {
        gate.countDown();
    }
}
