// Stand-in for the InMobi SDK class com.inmobi.media.E0_2: only the members this app calls.
package com.inmobi.media;

public class E0_2 {
}
