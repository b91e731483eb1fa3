// Stand-in for the InMobi SDK class com.inmobi.media.B1_2: only the members this app calls.
package com.inmobi.media;

public class B1_2 {
}
