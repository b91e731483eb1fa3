// Stand-in for the InMobi SDK class com.inmobi.media.B6: only the members this app calls.
package com.inmobi.media;

public class B6 {
}
