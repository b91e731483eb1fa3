// Stand-in for the IronSource SDK class com.ironsource.x5: only the members this app calls.
package com.ironsource;

import android.view.View;
import android.widget.FrameLayout;

public class x5 {
    public static void I(x5 target, View view, FrameLayout.LayoutParams params) {
    }
}
