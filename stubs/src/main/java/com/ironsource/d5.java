// Stand-in for the IronSource SDK class com.ironsource.d5: only the members this app calls.
package com.ironsource;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

public class d5 {
    public static void b(d5 target, ImpressionDataListener listener, ImpressionData data) {
    }
}
