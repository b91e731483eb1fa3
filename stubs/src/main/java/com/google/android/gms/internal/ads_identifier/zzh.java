// Stand-in for the Google Play services / Mobile Ads SDK class com.google.android.gms.internal.ads_identifier.zzh: only the members this app calls.
package com.google.android.gms.internal.ads_identifier;

public interface zzh {
}
