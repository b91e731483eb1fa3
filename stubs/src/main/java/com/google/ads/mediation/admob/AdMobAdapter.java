// Stand-in for the AdMob mediation adapter class com.google.ads.mediation.admob.AdMobAdapter: only the members this app calls.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
