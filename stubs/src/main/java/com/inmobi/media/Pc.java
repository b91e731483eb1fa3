// Stand-in for the InMobi SDK class com.inmobi.media.Pc: only the members this app calls.
package com.inmobi.media;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import org.json.JSONObject;

public class Pc {
    public static void b(InMobiUnifiedIdInterface listener, JSONObject json, Error error) {
    }
}
