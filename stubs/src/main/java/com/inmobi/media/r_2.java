// Stand-in for the InMobi SDK class com.inmobi.media.r_2: only the members this app calls.
package com.inmobi.media;

import android.content.Context;

public class r_2 {
    public static void a(f5 f, Context context, long time) {
    }
}
