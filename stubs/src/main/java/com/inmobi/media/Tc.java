// Stand-in for the InMobi SDK class com.inmobi.media.Tc: only the members this app calls.
package com.inmobi.media;

import android.content.Context;

public class Tc {
    public static void b(Context context) {
    }

    public static void d(Context context) {
    }
}
