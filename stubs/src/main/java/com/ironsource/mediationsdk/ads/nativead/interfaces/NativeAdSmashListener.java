// Stand-in for the IronSource SDK class com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener: only the members this app calls.
package com.ironsource.mediationsdk.ads.nativead.interfaces;

public interface NativeAdSmashListener {
}
