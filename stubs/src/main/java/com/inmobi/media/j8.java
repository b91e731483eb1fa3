// Stand-in for the InMobi SDK class com.inmobi.media.j8: only the members this app calls.
package com.inmobi.media;

public class j8 {
}
