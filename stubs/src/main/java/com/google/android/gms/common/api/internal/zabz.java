// Stand-in for the Google Play services / Mobile Ads SDK class com.google.android.gms.common.api.internal.zabz: only the members this app calls.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface zabz {
    void c(Bundle hint);

    void r(int cause);

    void o(ConnectionResult result);
}
