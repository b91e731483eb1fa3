// Stand-in for the IronSource SDK class com.ironsource.mediationsdk.impressionData.ImpressionData: only the members this app calls.
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
}
