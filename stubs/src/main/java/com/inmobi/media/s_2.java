// Stand-in for the InMobi SDK class com.inmobi.media.s_2: only the members this app calls.
package com.inmobi.media;

public class s_2 {
    public static void b(f5 f, Ka k) {
    }

    public static void d(f5 f, Ka k) {
    }

    public static void d() {
    }

    public static void e() {
    }
}
