// Stand-in for the InMobi SDK class com.inmobi.media.e1_2: only the members this app calls.
package com.inmobi.media;

public class e1_2 {
    public static void a(d1_2 d, Object result) {
    }
}
