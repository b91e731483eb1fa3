// Stand-in for the Google Play services / Mobile Ads SDK class com.google.android.gms.common.api.internal.zadc: only the members this app calls.
package com.google.android.gms.common.api.internal;

public class zadc {
}
