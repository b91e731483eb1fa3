// Stand-in for the IronSource SDK class com.ironsource.yr: only the members this app calls.
package com.ironsource;

import android.content.Context;

public class yr {
    public static void b(Context context, rr a, sr b, Context other) {
    }

    public static void g() {
    }
}
