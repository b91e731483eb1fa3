// Stand-in for the InMobi SDK class com.inmobi.media.Q7: only the members this app calls.
package com.inmobi.media;

public class Q7 {
    public static void a(Object o, Q7 q) {
    }
}
