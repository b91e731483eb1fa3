// Stand-in for the InMobi SDK class com.inmobi.media.d8: only the members this app calls.
package com.inmobi.media;

import android.view.ViewGroup;
import java.lang.ref.WeakReference;

public class d8 {
    public static void a(d8 o, j8 j, ViewGroup group) {
    }

    public static void a(WeakReference ref) {
    }

    public static void b(WeakReference ref) {
    }
}
