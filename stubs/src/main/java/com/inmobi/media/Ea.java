// Stand-in for the InMobi SDK class com.inmobi.media.Ea: only the members this app calls.
package com.inmobi.media;

public class Ea {
    public static void a() {
    }

    public static void c() {
    }
}
