// Stand-in for the InMobi SDK class com.inmobi.sdk.InMobiSdk: only the members this app calls.
package com.inmobi.sdk;

import android.content.Context;
import org.json.JSONObject;

public class InMobiSdk {
    public static void a(Context context, SdkInitializationListener listener, String s, JSONObject json) {
    }

    public static void b() {
    }

    public static void c(SdkInitializationListener listener, String s) {
    }
}
