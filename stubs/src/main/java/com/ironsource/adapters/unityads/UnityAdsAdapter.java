// Stand-in for the IronSource SDK class com.ironsource.adapters.unityads.UnityAdsAdapter: only the members this app calls.
package com.ironsource.adapters.unityads;

import com.ironsource.mediationsdk.bidding.BiddingDataCallback;

public class UnityAdsAdapter {
    public static void a(BiddingDataCallback callback, String token) {
    }
}
