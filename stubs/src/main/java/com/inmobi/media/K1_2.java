// Stand-in for the InMobi SDK class com.inmobi.media.K1_2: only the members this app calls.
package com.inmobi.media;

public class K1_2 {
    public static void c(K1_2 o) {
    }

    public static void d(K1_2 o) {
    }

    public static void e(K1_2 o) {
    }

    public static void f(K1_2 o) {
    }

    public static void g(K1_2 o) {
    }

    public static void a(K1_2 o, Ya ya, int i) {
    }
}
