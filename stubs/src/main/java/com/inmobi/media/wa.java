// Stand-in for the InMobi SDK class com.inmobi.media.wa: only the members this app calls.
package com.inmobi.media;

import data.LoadResponseData;

public class wa extends pa {
    public static void a(LoadResponseData response, wa o) {
    }

    public static void b(LoadResponseData response, wa o) {
    }
}
