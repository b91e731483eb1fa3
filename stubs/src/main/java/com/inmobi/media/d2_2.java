// Stand-in for the InMobi SDK class com.inmobi.media.d2_2: only the members this app calls.
package com.inmobi.media;

public class d2_2 {
}
