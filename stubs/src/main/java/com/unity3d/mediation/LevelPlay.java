// Stand-in for the Unity LevelPlay SDK class com.unity3d.mediation.LevelPlay: only the members this app calls; init reports success on the main thread.
package com.unity3d.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LevelPlay {
    public enum AdFormat {
        INTERSTITIAL, BANNER
    }

    public static void init(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
        // Always reports success here, ignoring the request; the real LevelPlay can report
        // onInitFailed.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitSuccess(new LevelPlayConfiguration()));
    }
}
