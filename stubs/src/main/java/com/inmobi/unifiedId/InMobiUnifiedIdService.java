// Stand-in for the InMobi SDK class com.inmobi.unifiedId.InMobiUnifiedIdService: only the members this app calls.
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    public static void a() {
    }
}
