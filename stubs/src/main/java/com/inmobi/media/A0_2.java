// Stand-in for the InMobi SDK class com.inmobi.media.A0_2: only the members this app calls.
package com.inmobi.media;

public class A0_2 {
}
