// Stand-in for the InMobi SDK class com.inmobi.media.S7: only the members this app calls.
package com.inmobi.media;

import org.json.JSONObject;

public class S7 {
    public static void a(String s, S7 o, JSONObject json, String reason) {
    }
}
