/*
 * Chained setters that fill the holder in field a and record a string in field b. Each one returns
 * the same instance, so calls can be chained.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import c.g.b.b.e.a.k1;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

public final class zzc {
    public final k1 a = new k1();
    public String b;

    public final zzc zza(NetworkExtras networkExtras) {
        this.a.a(networkExtras);
        return this;
    }

    public final zzc zzb(Class<? extends MediationAdapter> cls, Bundle bundle) {
        // Stored under the adapter's class name, so a second bundle for the same class replaces
        // the first.
        this.a.b.putBundle(cls.getName(), bundle);
        return this;
    }

    public final zzc zzc(Class<? extends CustomEvent> cls, Bundle bundle) {
        this.a.b(cls, bundle);
        return this;
    }

    public final zzc zzd(String str) {
        this.b = str;
        return this;
    }
}
