// Stand-in for the InMobi SDK class com.inmobi.media.Mc: only the members this app calls.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import java.util.Map;

public class Mc {
    public static void a(Mc o) {
    }

    public static void b(Mc o) {
    }

    public static void c(Mc o) {
    }

    public static void a(Mc o, Map values) {
    }

    public static void b(Mc o, Map values) {
    }

    public static void a(Mc o, InMobiAdRequestStatus status) {
    }

    public static void b(Mc o, InMobiAdRequestStatus status) {
    }

    public static void a(Q0_2 q, Mc o, InMobiAdRequestStatus status) {
    }

    public static void a(Mc o, String s) {
    }

    public static void a(Mc o, B1_2 b) {
    }

    public static void a(Mc o, byte[] bytes) {
    }

    public static void a(Mc o, AdMetaInfo info) {
    }

    public static void a(Mc o, rc r) {
    }
}
