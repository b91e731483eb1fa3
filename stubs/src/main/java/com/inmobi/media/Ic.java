// Stand-in for the InMobi SDK class com.inmobi.media.Ic: only the members this app calls.
package com.inmobi.media;

public class Ic {
    public static void a(Ic o, Object value) {
    }
}
