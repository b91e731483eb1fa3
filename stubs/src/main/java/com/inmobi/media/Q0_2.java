// Stand-in for the InMobi SDK class com.inmobi.media.Q0_2: only the members this app calls.
package com.inmobi.media;

import android.content.Context;
import loading.LoadResponseData;
import loading.LoadResultCallback;
import org.json.JSONObject;

public class Q0_2 {
    public static void a(Q0_2 o, rc r) {
    }

    public static void a(Q0_2 o, JSONObject json) {
    }

    public static void a(Context context, Q0_2 o) {
    }

    public static void a(Q0_2 o, LoadResultCallback callback, LoadResponseData response) {
    }

    public static void b(Q0_2 o, Ya ya) {
    }

    public static void c(Q0_2 o, Ya ya) {
    }

    public static void d(Q0_2 o) {
    }
}
