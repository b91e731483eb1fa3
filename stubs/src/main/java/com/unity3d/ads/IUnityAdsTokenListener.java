// Stand-in for the Unity Ads SDK class com.unity3d.ads.IUnityAdsTokenListener: only the members this app calls.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
