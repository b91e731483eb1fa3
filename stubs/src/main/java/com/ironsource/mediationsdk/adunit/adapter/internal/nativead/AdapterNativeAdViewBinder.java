// Stand-in for the IronSource SDK class com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder: only the members this app calls.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
