// Stand-in for the InMobi SDK class com.inmobi.media.l6: only the members this app calls.
package com.inmobi.media;

import java.util.LinkedHashMap;

public class l6 {
    public static void a(LinkedHashMap map, h6 h) {
    }
}
