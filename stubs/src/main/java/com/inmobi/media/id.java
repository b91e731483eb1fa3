// Stand-in for the InMobi SDK class com.inmobi.media.id: only the members this app calls.
package com.inmobi.media;

public class id {
}
