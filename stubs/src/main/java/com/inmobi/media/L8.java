// Stand-in for the InMobi SDK class com.inmobi.media.L8: only the members this app calls.
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class L8 extends View {
    public L8(Context context) {
        super(context);
    }

    public static void a(L8 o) {
    }

    public static void b(L8 o) {
    }

    public static void c(L8 o, MediaPlayer player, int width, int height) {
    }
}
