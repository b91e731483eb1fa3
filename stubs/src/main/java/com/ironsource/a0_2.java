// Stand-in for the IronSource SDK class com.ironsource.a0_2: only the members this app calls.
package com.ironsource;

public class a0_2 {
    public static void k(a0_2 target, int code, String s) {
    }
}
