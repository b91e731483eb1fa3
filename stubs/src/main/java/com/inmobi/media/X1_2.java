// Stand-in for the InMobi SDK class com.inmobi.media.X1_2: only the members this app calls.
package com.inmobi.media;

public class X1_2 {
}
