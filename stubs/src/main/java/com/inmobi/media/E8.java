// Stand-in for the InMobi SDK class com.inmobi.media.E8: only the members this app calls.
package com.inmobi.media;

import android.view.View;

public class E8 {
    public static void a(E8 o, View view) {
    }
}
