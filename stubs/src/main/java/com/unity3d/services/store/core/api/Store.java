// Stand-in for the Unity Ads SDK class com.unity3d.services.store.core.api.Store: only the members this app calls.
package com.unity3d.services.store.core.api;

public class Store {
    public static void a(Integer id, String s) {
    }
}
