// Stand-in for the InMobi SDK class com.inmobi.media.Ya: only the members this app calls.
package com.inmobi.media;

public class Ya {
    public static void a(Ya o) {
    }

    public static void b(Ya o) {
    }

    public static void c(Ya o) {
    }

    public static void a(Ya o, String s) {
    }
}
