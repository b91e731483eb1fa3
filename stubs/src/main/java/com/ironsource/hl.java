// Stand-in for the IronSource SDK class com.ironsource.hl: only the members this app calls.
package com.ironsource;

import android.app.Activity;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class hl {
    public static void i(hl target, LevelPlayAdError error, LevelPlayAdInfo info) {
    }

    public static void q(Activity activity, hl target, String s) {
    }

    public static void u(hl target, long time, LevelPlayAdError error) {
    }
}
