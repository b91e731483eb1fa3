// Stand-in for the InMobi SDK class com.inmobi.ads.InMobiAudio: only the members this app calls.
package com.inmobi.ads;

public class InMobiAudio {
}
