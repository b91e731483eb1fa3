// Stand-in for the InMobi SDK class com.inmobi.media.K2: only the members this app calls.
package com.inmobi.media;

public class K2 {
    public static void a() {
    }
}
