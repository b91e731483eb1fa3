// Stand-in for the InMobi SDK class com.inmobi.media.Ca: only the members this app calls.
package com.inmobi.media;

import org.json.JSONObject;

public class Ca {
    public static void a(Ca o) {
    }

    public static void b(Ca o) {
    }

    public static void a(Ca o, B6 b, JSONObject json) {
    }
}
