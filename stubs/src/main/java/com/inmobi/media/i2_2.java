// Stand-in for the InMobi SDK class com.inmobi.media.i2_2: only the members this app calls.
package com.inmobi.media;

public class i2_2 {
}
