// Stand-in for the InMobi SDK class com.inmobi.media.f7: only the members this app calls.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public class f7 {
    public static boolean a(View view, MotionEvent event) {
        return false;
    }
}
