// Stand-in for the InMobi SDK class com.inmobi.media.V6: only the members this app calls.
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class V6 extends View {
    public V6(Context context) {
        super(context);
    }

    public static void a(V6 o, MediaPlayer player, int width, int height) {
    }
}
