/*
 * Loads one AdSlot per ad type through the AdManager singleton and records in the shared events
 * list which callback each load reaches. load gives every slot the Robolectric activity plus a
 * dismiss callback, an error callback and a native listener, all of which append to events. Each
 * test waits for enough entries and then sorts them, because callbacks arrive asynchronously and
 * in no set order.
 */
package app.ads;

import static org.junit.Assert.*;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.xyz.player.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    final List<String> events = new ArrayList<>();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    void load(String type) {
        AdSlot slot = new AdSlot();
        slot.type = type;
        slot.activity = activity;
        slot.callback = new AdCallback() {
            @Override
            public void onDismissed(AdSlot adSlot) {
                events.add("dismissed " + adSlot.type);
            }

            @Override
            public void onError(AdResult adResult) {
                // Records the type passed to load rather than reading it from the AdResult, so the
                // entry names the slot the test asked for.
                events.add("error " + type);
            }
        };
        // The trailing boolean says whether the result carried a native ad, so "native
        // player_bottom true" means the bottom slot got one.
        slot.nativeListener = result -> events.add("native " + result.slot.type + " " + (result.nativeAd != null));
        AdManager.getInstance().loadAd(slot);
    }

    @Test
    public void filledSlotsShowAndReachTheirCallbacks() {
        MobileAds.fill = true;
        load("launch");
        load("player_screen");
        load("player_bottom");
        load("home");
        // home adds no entry here, so three entries is the full expected count.
        Host.waitFor(() -> events.size() >= 3);
        Collections.sort(events);
        assertEquals("[dismissed launch, dismissed player_screen, native player_bottom true]", events.toString());
    }

    @Test
    public void failedLoadsReachOnErrorAndOtherTypesLoadNothing() {
        load("launch");
        load("player_screen");
        load("player_bottom");
        // When loads fail, neither player_bottom nor the null type adds an entry, so two entries
        // is the full expected count.
        load(null);
        Host.waitFor(() -> events.size() >= 2);
        Collections.sort(events);
        assertEquals("[error launch, error player_screen]", events.toString());
    }
}
