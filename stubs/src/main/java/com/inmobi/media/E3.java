// Stand-in for the InMobi SDK class com.inmobi.media.E3: only the members this app calls.
package com.inmobi.media;

public class E3 {
    public static void L() {
    }

    public static void N() {
    }

    public static void R() {
    }

    public static void P() {
    }
}
