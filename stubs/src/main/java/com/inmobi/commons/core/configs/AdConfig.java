// Stand-in for the InMobi SDK class com.inmobi.commons.core.configs.AdConfig: only the members this app calls.
package com.inmobi.commons.core.configs;

public class AdConfig {
    public static class WebAssetCacheConfig {
    }
}
