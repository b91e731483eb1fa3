// Stand-in for the InMobi SDK class com.inmobi.media.v8: only the members this app calls.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class v8 {
    public static void C(v8 o) {
    }

    public static void y(v8 o) {
    }

    public static void z(v8 o) {
    }

    public static void A(v8 o, boolean b) {
    }

    public static void B(v8 o, AdMetaInfo info) {
    }

    public static void x(v8 o, AdMetaInfo info) {
    }
}
