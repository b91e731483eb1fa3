// Stand-in for the IronSource SDK class com.ironsource.q4$c: only the members this app calls.
package com.ironsource;

public class q4$c {
    public static void b(q4 target, String source, q4.d_2 updater) {
    }
}
