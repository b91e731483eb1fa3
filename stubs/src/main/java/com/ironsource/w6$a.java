// Stand-in for the IronSource SDK class com.ironsource.w6$a: only the members this app calls.
package com.ironsource;

import android.view.View;

public class w6$a {
    public static void b(w6 target, View view, View anchor) {
    }
}
