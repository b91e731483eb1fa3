// Stand-in for the InMobi SDK class com.inmobi.media.A_2: only the members this app calls.
package com.inmobi.media;

public class A_2 {
    public static void b(int i, E1_2 e) {
    }
}
