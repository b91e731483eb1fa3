// Stand-in for the InMobi SDK class com.inmobi.media.qa: only the members this app calls.
package com.inmobi.media;

import data.LoadResponseData;

public class qa {
    public static void a(LoadResponseData response, pa p) {
    }
}
