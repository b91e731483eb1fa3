// Stand-in for the InMobi SDK class com.inmobi.media.P1_2: only the members this app calls.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class P1_2 {
    public static void x(P1_2 o, int i) {
    }

    public static void y(P1_2 o, AdMetaInfo info) {
    }

    public static void z(P1_2 o, AdMetaInfo info) {
    }
}
