// Stand-in for the InMobi SDK class com.inmobi.media.j5: only the members this app calls.
package com.inmobi.media;

public class j5 {
    public static void c() {
    }
}
