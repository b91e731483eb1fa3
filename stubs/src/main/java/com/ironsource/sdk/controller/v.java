// Stand-in for the IronSource SDK class com.ironsource.sdk.controller.v: only the members this app calls.
package com.ironsource.sdk.controller;

public class v {
    public static void i(v target, String message) {
    }

    public static class r_2 {
        public static void a(r_2 target, String s) {
        }

        public static void b(r_2 target, boolean flag, String s) {
        }

        public static void c(r_2 target, boolean flag, String a, String b) {
        }
    }
}
