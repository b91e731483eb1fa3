// Stand-in for the InMobi SDK class com.inmobi.media.h6: only the members this app calls.
package com.inmobi.media;

public class h6 {
}
