// Stand-in for the Google Play services / Mobile Ads SDK class com.google.android.gms.internal.common.zze: only the members this app calls.
package com.google.android.gms.internal.common;

public interface zze {
}
