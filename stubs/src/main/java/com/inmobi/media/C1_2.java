// Stand-in for the InMobi SDK class com.inmobi.media.C1_2: only the members this app calls.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAudio;

public class C1_2 {
    public static void a(C1_2 o, AdMetaInfo info) {
    }

    public static void b(C1_2 o, AdMetaInfo info) {
    }

    public static void a(C1_2 o, InMobiAudio audio) {
    }
}
