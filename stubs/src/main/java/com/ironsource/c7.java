// Stand-in for the IronSource SDK class com.ironsource.c7: only the members this app calls.
package com.ironsource;

public class c7 {
    public static void b(c7 target, sj a, wg b) {
    }
}
