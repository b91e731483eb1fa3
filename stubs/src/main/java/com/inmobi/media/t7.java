// Stand-in for the InMobi SDK class com.inmobi.media.t7: only the members this app calls.
package com.inmobi.media;

public class t7 {
    public static void a(t7 o) {
    }

    public static void b(t7 o) {
    }

    public static void d(t7 o) {
    }
}
