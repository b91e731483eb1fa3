// Stand-in for the InMobi SDK class com.inmobi.media.b6: only the members this app calls.
package com.inmobi.media;

public class b6 {
    public static void a(b6 o, C8 c) {
    }
}
