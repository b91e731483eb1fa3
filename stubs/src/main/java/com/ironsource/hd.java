// Stand-in for the IronSource SDK class com.ironsource.hd: only the members this app calls.
package com.ironsource;

public class hd {
    public static void M(hd target, int code, String s) {
    }
}
