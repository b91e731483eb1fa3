// Stand-in for the IronSource (LevelPlay) SDK class com.ironsource.mediationsdk.IronSource: only the members this app calls.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {
    /**
     * Empty here, unlike LevelPlay, where pause and resume reach the SDK.
     */
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
