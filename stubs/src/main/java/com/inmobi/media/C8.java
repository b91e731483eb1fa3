// Stand-in for the InMobi SDK class com.inmobi.media.C8: only the members this app calls.
package com.inmobi.media;

public class C8 {
}
