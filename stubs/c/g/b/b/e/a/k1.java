// Stand-in for AdMob's internal ad request builder (build name c.g.b.b.e.a.k1): network extras and mediation extras.
package c.g.b.b.e.a;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.HashMap;

public class k1 {
    public final HashMap<Class<? extends NetworkExtras>, NetworkExtras> a = new HashMap<>();
    /** Mediation extras, keyed by adapter class name. */
    public final Bundle b = new Bundle();

    public void a(NetworkExtras networkExtras) {
        a.put(networkExtras.getClass(), networkExtras);
    }

    /** Custom event extras go under the custom event adapter's bundle, keyed by the event's class name. */
    public void b(Class<? extends CustomEvent> cls, Bundle bundle) {
        String adapter = "com.google.android.gms.ads.mediation.customevent.CustomEventAdapter";
        Bundle events = b.getBundle(adapter);
        if (events == null) {
            events = new Bundle();
            b.putBundle(adapter, events);
        }
        events.putBundle(cls.getName(), bundle);
    }
}
