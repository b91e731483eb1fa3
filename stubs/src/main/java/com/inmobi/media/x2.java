// Stand-in for the InMobi SDK class com.inmobi.media.x2: only the members this app calls.
package com.inmobi.media;

import android.view.View;
import android.view.ViewGroup;

public class x2 {
    public static void a(x2 o, View view) {
    }

    public static void a(x2 o, ViewGroup group, Nd n) {
    }
}
