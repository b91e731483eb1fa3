// Stand-in for the InMobi SDK class com.inmobi.media.G6: only the members this app calls.
package com.inmobi.media;

import android.content.Context;

public class G6 {
    public static void a(G6 o, Context context, String s, z6 z) {
    }

    public static void a(G6 o, Context context) {
    }
}
