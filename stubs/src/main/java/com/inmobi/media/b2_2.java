// Stand-in for the InMobi SDK class com.inmobi.media.b2_2: only the members this app calls.
package com.inmobi.media;

public class b2_2 {
}
