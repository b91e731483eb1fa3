// Stand-in for the InMobi SDK class com.inmobi.media.a1_2: only the members this app calls.
package com.inmobi.media;

import android.app.ApplicationExitInfo;

public class a1_2 {
    public static void a(a1_2 o, ApplicationExitInfo info) {
    }
}
