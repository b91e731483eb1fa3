// Stand-in for the Unity LevelPlay SDK class com.unity3d.mediation.banner.LevelPlayBannerAdViewListener: only the members this app calls.
package com.unity3d.mediation.banner;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public interface LevelPlayBannerAdViewListener {
    void onAdLoaded(LevelPlayAdInfo info);

    void onAdLoadFailed(LevelPlayAdError error);
}
