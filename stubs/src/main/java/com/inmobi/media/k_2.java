// Stand-in for the InMobi SDK class com.inmobi.media.k_2: only the members this app calls.
package com.inmobi.media;

public class k_2 {
}
