// Stand-in for the InMobi SDK class com.inmobi.media.h7: only the members this app calls.
package com.inmobi.media;

public class h7 {
    public static void a(b2_2 b, h7 o) {
    }
}
