// Stand-in for the InMobi SDK class com.inmobi.media.Q3: only the members this app calls.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public class Q3 {
    public static boolean a(Q3 o, View view, MotionEvent event) {
        return false;
    }

    public static boolean b(Q3 o, View view, MotionEvent event) {
        return false;
    }

    public static boolean c(Q3 o, View view, MotionEvent event) {
        return false;
    }

    public static boolean d(Q3 o, View view, MotionEvent event) {
        return false;
    }
}
