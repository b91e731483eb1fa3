// Stand-in for the InMobi SDK class com.inmobi.media.g6: only the members this app calls.
package com.inmobi.media;

public class g6 {
    public static void a(g6 o) {
    }

    public static void b(g6 o) {
    }

    public static void a(g6 o, d2_2 d) {
    }
}
