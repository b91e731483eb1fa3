// Stand-in for the InMobi SDK class com.inmobi.media.A8: only the members this app calls.
package com.inmobi.media;

public class A8 {
    public static void a(C8 c8, boolean b, A8 a8, L8 l8) {
    }
}
