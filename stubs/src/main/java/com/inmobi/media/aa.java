// Stand-in for the InMobi SDK class com.inmobi.media.aa: only the members this app calls.
package com.inmobi.media;

import android.content.Context;

public class aa {
    public static void a(Context context) {
    }
}
