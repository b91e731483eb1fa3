// Stand-in for the IronSource SDK class com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd: only the members this app calls.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    public static void e(LevelPlayNativeAd target, IronSourceError error) {
    }

    public static void b(LevelPlayNativeAd target, AdapterNativeAdData data, AdapterNativeAdViewBinder binder, AdInfo info) {
    }
}
