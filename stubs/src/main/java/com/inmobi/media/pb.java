// Stand-in for the InMobi SDK class com.inmobi.media.pb: only the members this app calls.
package com.inmobi.media;

public class pb {
    public static void a(pb o, qb q) {
    }
}
