// Stand-in for the Unity Ads SDK class com.unity3d.ironsourceads.InitListener: only the members this app calls.
package com.unity3d.ironsourceads;

public interface InitListener {
}
