// Stand-in for AdMob's CustomEvent (named by the search request builder).
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
}
