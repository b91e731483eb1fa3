// Stand-in for the InMobi SDK class com.inmobi.media.z0_2: only the members this app calls.
package com.inmobi.media;

public class z0_2 {
    public static void a(A0_2 a, byte code) {
    }
}
