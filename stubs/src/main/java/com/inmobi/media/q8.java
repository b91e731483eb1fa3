// Stand-in for the InMobi SDK class com.inmobi.media.q8: only the members this app calls.
package com.inmobi.media;

public class q8 {
}
