// Stand-in for the Unity Ads SDK class com.unity3d.services.ads.UnityAdsImplementation: only the members this app calls.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsLoadListener;

public class UnityAdsImplementation {
    public static void a(IUnityAdsLoadListener listener, String placement) {
    }
}
