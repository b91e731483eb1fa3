// Stand-in for the InMobi SDK class com.inmobi.media.t8: only the members this app calls.
package com.inmobi.media;

public class t8 {
}
