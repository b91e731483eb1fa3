// Stand-in for the InMobi SDK class com.inmobi.media.N3: only the members this app calls.
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;
import java.util.LinkedHashMap;

public class N3 {
    public static void a(LinkedHashMap map, Context context) {
    }

    public static void a(Integer i, Context context) {
    }

    public static void b(WindowInsets insets, Context context) {
    }
}
