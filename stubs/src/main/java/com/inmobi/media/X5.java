// Stand-in for the InMobi SDK class com.inmobi.media.X5: only the members this app calls.
package com.inmobi.media;

public class X5 {
    public static void a(X5 o) {
    }

    public static void b(X5 o) {
    }

    public static void c(X5 o) {
    }

    public static void a(X5 o, int i) {
    }

    public static void a(X5 o, String s) {
    }

    public static void b(X5 o, String s) {
    }

    public static void a(X5 o, boolean b, String s) {
    }

    public static void b(X5 o, boolean b, String s) {
    }

    public static void a(X5 o, String first, String second) {
    }

    public static void b(X5 o, String first, String second) {
    }

    public static void c(X5 o, String first, String second) {
    }

    public static void d(X5 o, String first, String second) {
    }
}
