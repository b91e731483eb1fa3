// Stand-in for the InMobi SDK class com.inmobi.media.Z0_2: only the members this app calls.
package com.inmobi.media;

import android.animation.ValueAnimator;
import android.view.View;

public class Z0_2 {
    public static void a(I7 o, View view, ValueAnimator animator) {
    }

    public static void b(I7 o, View view, ValueAnimator animator) {
    }
}
