// Stand-in for the Unity Ads SDK class com.unity3d.services.ads.operation.load.LoadOperationState: only the members this app calls.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.UnityAds;

public class LoadOperationState {
    public static void b(LoadOperationState target, UnityAds.UnityAdsLoadError error, String message) {
    }
}
