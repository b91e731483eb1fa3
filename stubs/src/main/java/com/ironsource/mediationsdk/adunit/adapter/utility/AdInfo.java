// Stand-in for the IronSource SDK class com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo: only the members this app calls.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
