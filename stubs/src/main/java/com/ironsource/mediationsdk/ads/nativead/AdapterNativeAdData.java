// Stand-in for the IronSource SDK class com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData: only the members this app calls.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
