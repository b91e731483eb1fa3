// Stand-in for the Google Play services / Mobile Ads SDK class com.google.android.gms.common.api.internal.a_2: only the members this app calls.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.locks.ReentrantLock;

public class a_2 {
    public GoogleApiClient.ConnectionCallbacks f;
    public Bundle j;
    public ConnectionResult k;
    public ConnectionResult l;
    public boolean m;
    public final ReentrantLock n = new ReentrantLock();

    public static void h(a_2 client, int cause) {
    }

    public static void i(a_2 client) {
    }
}
