// Stand-in for the InMobi SDK class com.inmobi.media.f5: only the members this app calls.
package com.inmobi.media;

public class f5 {
}
