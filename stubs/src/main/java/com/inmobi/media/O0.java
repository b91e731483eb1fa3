// Stand-in for the InMobi SDK class com.inmobi.media.O0: only the members this app calls.
package com.inmobi.media;

import java.lang.ref.WeakReference;

public class O0 {
    public static void a(Q0_2 q, WeakReference ref) {
    }

    public static void b(Q0_2 q, WeakReference ref) {
    }
}
