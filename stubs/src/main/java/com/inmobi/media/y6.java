// Stand-in for the InMobi SDK class com.inmobi.media.y6: only the members this app calls.
package com.inmobi.media;

import com.google.android.gms.common.ConnectionResult;

public class y6 {
    public static void a(ConnectionResult result) {
    }
}
