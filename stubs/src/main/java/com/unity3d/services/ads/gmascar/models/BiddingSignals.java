// Stand-in for the Unity Ads SDK class com.unity3d.services.ads.gmascar.models.BiddingSignals: only the members this app calls.
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
