// Stand-in for the InMobi SDK class com.inmobi.media.I0: only the members this app calls.
package com.inmobi.media;

public class I0 {
    public static void a(P7 p, Q0_2 q) {
    }
}
