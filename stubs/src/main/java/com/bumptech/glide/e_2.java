// Stand-in for a library helper filed under com.bumptech.glide.e_2 (starts a select clause's block): plain.
package com.bumptech.glide;

public final class e_2 {

    public static void v(Object block, Object receiver, Object select) {
    }
}
