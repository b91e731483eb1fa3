// Stand-in for the Unity Ads SDK class com.unity3d.services.ads.gmascar.managers.BiddingBaseManager: only the members this app calls.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {
    public static void a(BiddingBaseManager target, BiddingSignals signals) {
    }

    public static void b(BiddingBaseManager target, String s) {
    }
}
