// Stand-in for the Unity Ads SDK class com.unity3d.ironsourceads.InitRequest: only the members this app calls.
package com.unity3d.ironsourceads;

public class InitRequest {
}
