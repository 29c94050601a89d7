/*
 * Starts the app under Robolectric with PlayerApp as the application, a fixed 360x640dp xhdpi
 * screen and native graphics, so drawing yields real pixels. It waits for the home list, lays the
 * window out, prints the texts visible on screen and writes the rendered window as
 * target/screens/main.png.
 */
package com.xyz.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): Android's part done by Robolectric, PlayerApp.onCreate then MainActivity,
 * against the API stand-in; prints the texts on the screen and saves target/screens/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PlayerApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // HostApp is not the application here, so its reset does not start the API server, and it
        // is started directly instead.
        api.ApiServer.startAndProxy();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        try {
            Host.waitFor(() -> {
                RecyclerView list = root.findViewById(com.xyz.newplayer.R.id.list_view);
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            });
        } catch (AssertionError e) {
            System.out.println("(the home list did not load)");
        }
        // Measures and lays out exactly at the window's current size before drawing, so views
        // changed by the loaded data are in place.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        System.out.println("Screen texts:");
        for (String text : Host.texts(root, true)) System.out.println("  " + text);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/main.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        api.ApiServer.stop();
    }
}
