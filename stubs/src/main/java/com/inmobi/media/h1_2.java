// Stand-in for the InMobi SDK class com.inmobi.media.h1_2: only the members this app calls.
package com.inmobi.media;

import android.content.Context;

public class h1_2 {
    public static void a(Context context, h1_2 o) {
    }
}
