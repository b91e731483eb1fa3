// Stand-in for the InMobi SDK class com.inmobi.media.ic: only the members this app calls.
package com.inmobi.media;

import java.util.Map;

public class ic {
    public static void c(String s, Map map, mc m) {
    }
}
