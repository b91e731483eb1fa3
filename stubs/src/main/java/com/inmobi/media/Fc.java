// Stand-in for the InMobi SDK class com.inmobi.media.Fc: only the members this app calls.
package com.inmobi.media;

public class Fc {
    public static void a(long time, int i) {
    }

    public static void b() {
    }
}
