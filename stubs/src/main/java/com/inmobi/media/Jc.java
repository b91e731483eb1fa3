// Stand-in for the InMobi SDK class com.inmobi.media.Jc: only the members this app calls.
package com.inmobi.media;

public class Jc {
    public static void f() {
    }
}
