// Stand-in for the InMobi SDK class com.inmobi.media.d7: only the members this app calls.
package com.inmobi.media;

public class d7 {
    public static void a(d7 o, f7 f, boolean b) {
    }
}
