// Stand-in for the InMobi SDK class com.inmobi.media.g4: only the members this app calls.
package com.inmobi.media;

public class g4 {
    public static void a(g4 o, Object value, boolean b) {
    }
}
