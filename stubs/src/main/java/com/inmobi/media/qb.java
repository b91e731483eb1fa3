// Stand-in for the InMobi SDK class com.inmobi.media.qb: only the members this app calls.
package com.inmobi.media;

public class qb {
}
