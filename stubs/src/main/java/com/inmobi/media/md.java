// Stand-in for the InMobi SDK class com.inmobi.media.md: only the members this app calls.
package com.inmobi.media;

public class md {
}
