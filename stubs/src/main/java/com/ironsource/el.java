// Stand-in for the IronSource SDK class com.ironsource.el: only the members this app calls.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class el {
    public static void q(LevelPlayAdInfo info, LevelPlayAdError error, el target) {
    }

    public static void g(boolean flag, LevelPlayAdInfo info, el target) {
    }
}
