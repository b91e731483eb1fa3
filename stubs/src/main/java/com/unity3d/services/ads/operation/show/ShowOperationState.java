// Stand-in for the Unity Ads SDK class com.unity3d.services.ads.operation.show.ShowOperationState: only the members this app calls.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public static void b(ShowOperationState target, String message) {
    }

    public static void d(ShowOperationState target, UnityAds.UnityAdsShowCompletionState state) {
    }
}
