// Stand-in for the InMobi SDK class com.inmobi.media.d9: only the members this app calls.
package com.inmobi.media;

public class d9 {
    public static void a(q8 q, t8 t) {
    }
}
