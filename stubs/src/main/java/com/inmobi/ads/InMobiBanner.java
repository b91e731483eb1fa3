// Stand-in for the InMobi SDK class com.inmobi.ads.InMobiBanner: only the members this app calls.
package com.inmobi.ads;

import ads.LoadResultCallback;

public class InMobiBanner {
    public static void a(InMobiBanner o, LoadResultCallback callback) {
    }
}
