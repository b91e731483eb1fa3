// Stand-in for the IronSource SDK class com.ironsource.q4: only the members this app calls.
package com.ironsource;

public class q4 {
    public static class d_2 {
    }
}
