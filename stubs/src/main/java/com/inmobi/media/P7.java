// Stand-in for the InMobi SDK class com.inmobi.media.P7: only the members this app calls.
package com.inmobi.media;

public class P7 {
}
