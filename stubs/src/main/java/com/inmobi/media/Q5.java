// Stand-in for the InMobi SDK class com.inmobi.media.Q5: only the members this app calls.
package com.inmobi.media;

import android.content.Context;

public class Q5 {
    public static void b(Q5 o) {
    }

    public static void c(Q5 o) {
    }

    public static void d(Q5 o) {
    }

    public static void e(Q5 o) {
    }

    public static void a(Q5 o, int i) {
    }

    public static void a(Q5 o, Ya ya, Context context) {
    }

    public static void a(Q5 o, E0_2 e) {
    }
}
