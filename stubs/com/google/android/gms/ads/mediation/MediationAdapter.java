// Stand-in for AdMob's MediationAdapter (named by the search request builder).
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
}
