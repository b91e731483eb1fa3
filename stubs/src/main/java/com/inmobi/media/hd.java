// Stand-in for the InMobi SDK class com.inmobi.media.hd: only the members this app calls.
package com.inmobi.media;

import com.inmobi.commons.core.configs.AdConfig;

public class hd {
    public static void b(h_2 h, AdConfig config, id i, f5 f) {
    }
}
