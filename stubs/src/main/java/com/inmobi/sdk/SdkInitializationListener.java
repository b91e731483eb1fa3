// Stand-in for the InMobi SDK interface com.inmobi.sdk.SdkInitializationListener: only the members this app calls.
package com.inmobi.sdk;

public interface SdkInitializationListener {
}
