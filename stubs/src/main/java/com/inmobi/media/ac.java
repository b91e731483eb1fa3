// Stand-in for the InMobi SDK class com.inmobi.media.ac: only the members this app calls.
package com.inmobi.media;

import android.content.Context;
import android.content.Intent;

public class ac {
    public static void a(Intent intent, Context context) {
    }
}
