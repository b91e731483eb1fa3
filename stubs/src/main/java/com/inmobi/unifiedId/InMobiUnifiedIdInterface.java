// Stand-in for the InMobi SDK interface com.inmobi.unifiedId.InMobiUnifiedIdInterface: only the members this app calls.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}
