// Stand-in for the InMobi SDK class com.inmobi.media.o2_2: only the members this app calls.
package com.inmobi.media;

import android.os.Handler;

public class o2_2 {
    public static void a(i2_2 i, o2_2 o, Handler handler) {
    }
}
