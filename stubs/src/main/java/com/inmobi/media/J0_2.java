// Stand-in for the InMobi SDK class com.inmobi.media.J0_2: only the members this app calls.
package com.inmobi.media;

public class J0_2 {
    public static void a(Q0_2 q) {
    }

    public static void b(Q0_2 q) {
    }
}
