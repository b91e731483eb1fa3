// Stand-in for the InMobi SDK class com.inmobi.media.yc: only the members this app calls.
package com.inmobi.media;

public class yc {
    public static void a(yc o, byte code) {
    }
}
