// Stand-in for the InMobi SDK class com.inmobi.media.r1: only the members this app calls.
package com.inmobi.media;

public class r1 {
    public static void b(k_2 k, String s) {
    }
}
