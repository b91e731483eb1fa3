// Stand-in for the InMobi SDK class com.inmobi.media.ca: only the members this app calls.
package com.inmobi.media;

import android.content.Context;

public class ca {
    public static void a(Context context, boolean b) {
    }
}
