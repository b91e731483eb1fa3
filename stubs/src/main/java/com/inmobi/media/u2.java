// Stand-in for the InMobi SDK class com.inmobi.media.u2: only the members this app calls.
package com.inmobi.media;

public class u2 {
    public static void a() {
    }

    public static void a(i2_2 i, f5 f) {
    }

    public static void c(String s, boolean b, f5 f) {
    }

    public static void a(String s, boolean b, f5 f, X1_2 x) {
    }

    public static void b(String s, boolean b, f5 f, X1_2 x) {
    }
}
