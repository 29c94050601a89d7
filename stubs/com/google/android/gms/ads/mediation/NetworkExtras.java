// Stand-in for AdMob's NetworkExtras (named by the search request builder).
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
