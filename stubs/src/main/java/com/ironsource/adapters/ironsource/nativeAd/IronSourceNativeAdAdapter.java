// Stand-in for the IronSource SDK class com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter: only the members this app calls.
package com.ironsource.adapters.ironsource.nativeAd;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;

import org.json.JSONObject;

public class IronSourceNativeAdAdapter {
    public static void a(IronSourceNativeAdAdapter target, JSONObject config, NativeAdSmashListener listener, String id) {
    }
}
