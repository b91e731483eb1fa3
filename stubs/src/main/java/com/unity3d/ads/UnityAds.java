// Stand-in for the Unity Ads SDK class com.unity3d.ads.UnityAds: only the members this app calls.
package com.unity3d.ads;

public class UnityAds {
    public enum UnityAdsInitializationError {
    }

    public enum UnityAdsLoadError {
    }

    public enum UnityAdsShowCompletionState {
    }
}
