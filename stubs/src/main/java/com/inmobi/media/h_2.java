// Stand-in for the InMobi SDK class com.inmobi.media.h_2: only the members this app calls.
package com.inmobi.media;

public class h_2 {
}
