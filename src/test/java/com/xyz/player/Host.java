package com.xyz.player;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.net.PrefsManager;
import app.ui.BaseFragment;

import com.google.android.gms.ads.MobileAds;
import com.liulishuo.okdownload.OkDownload;
import com.xyz.player.module.download.DownService;

import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: a fresh process state, the API stand-in, waiting on the main looper, screen texts. */
public class Host {

    public static void reset() {
        try {
            api.ApiServer.startAndProxy();
            Field singleton = OkDownload.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            // The last test's downloads end with its process.
            if (singleton.get(null) != null) OkDownload.with().downloadDispatcher().cancelAll();
            singleton.set(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        AppHelper.downloadDir = null;
        // A disk with free space (Robolectric's reports none).
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        BaseFragment.lastClickTime = 0;
        DownService.isAlive = false;
        MobileAds.fill = false;
        // The preferences singleton outlives the Application it was made from.
        if (PlayerApp.instance != null) PrefsManager.InstanceHolder.instance.prefs.edit().clear().commit();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        return texts(view, false);
    }

    /** The same, with onScreen only those inside the screen (not pages or headers out of view). */
    public static List<String> texts(View view, boolean onScreen) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && (!onScreen || view.getGlobalVisibleRect(new Rect()))) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i), onScreen));
        }
        return out;
    }
}
