// Stand-in for the Unity LevelPlay SDK class com.unity3d.mediation.LevelPlayAdSize: only the members this app calls.
package com.unity3d.mediation;

import android.content.Context;

public class LevelPlayAdSize {
    public static final LevelPlayAdSize BANNER = new LevelPlayAdSize();

    public static LevelPlayAdSize createAdaptiveAdSize(Context context) {
        return new LevelPlayAdSize();
    }
}
