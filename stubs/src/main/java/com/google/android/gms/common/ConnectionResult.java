// Stand-in for the Google Play services / Mobile Ads SDK class com.google.android.gms.common.ConnectionResult: only the members this app calls.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final ConnectionResult e = new ConnectionResult();

    public boolean k() {
        return false;
    }
}
