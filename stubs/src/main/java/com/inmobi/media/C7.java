// Stand-in for the InMobi SDK class com.inmobi.media.C7: only the members this app calls.
package com.inmobi.media;

public class C7 {
    public static void a(C7 o, md m) {
    }
}
