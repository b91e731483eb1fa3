// Stand-in for the InMobi SDK class com.inmobi.ads.InMobiAdRequestStatus: only the members this app calls.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
