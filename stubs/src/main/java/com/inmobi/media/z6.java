// Stand-in for the InMobi SDK class com.inmobi.media.z6: only the members this app calls.
package com.inmobi.media;

public class z6 {
}
