// Stand-in for the IronSource SDK class com.ironsource.fn: only the members this app calls.
package com.ironsource;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

public class fn {
    public static void Q(fn target, AdapterNativeAdData data, AdapterNativeAdViewBinder binder) {
    }
}
