// Stand-in for the InMobi SDK class com.inmobi.media.n0_2: only the members this app calls.
package com.inmobi.media;

import android.app.Activity;

public class n0_2 {
    public static void a(n0_2 o, Activity activity, long time, boolean b, La la) {
    }

    public static void a(n0_2 o, Ya ya, long time, boolean b, La la) {
    }
}
