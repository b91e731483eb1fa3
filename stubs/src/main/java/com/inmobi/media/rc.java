// Stand-in for the InMobi SDK class com.inmobi.media.rc: only the members this app calls.
package com.inmobi.media;

public class rc {
}
