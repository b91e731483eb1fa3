// Stand-in for the InMobi SDK class com.inmobi.media.S5: only the members this app calls.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class S5 {
    public static void A(S5 o) {
    }

    public static void x(S5 o) {
    }

    public static void z(S5 o) {
    }

    public static void B(S5 o, AdMetaInfo info) {
    }

    public static void y(S5 o, AdMetaInfo info) {
    }
}
