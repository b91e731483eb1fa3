// Stand-in for the Unity Ads SDK class com.unity3d.services.core.webview.WebView: only the members this app calls.
package com.unity3d.services.core.webview;

import android.webkit.ValueCallback;

public class WebView {
    public static void a(WebView target, String json, ValueCallback callback) {
    }
}
