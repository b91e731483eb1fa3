// Stand-in for the Unity Ads SDK class com.unity3d.ads.IUnityAdsInitializationListener: only the members this app calls.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
}
