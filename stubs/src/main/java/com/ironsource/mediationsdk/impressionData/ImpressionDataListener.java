// Stand-in for the IronSource SDK class com.ironsource.mediationsdk.impressionData.ImpressionDataListener: only the members this app calls.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
}
