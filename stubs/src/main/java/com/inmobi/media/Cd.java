// Stand-in for the InMobi SDK class com.inmobi.media.Cd: only the members this app calls.
package com.inmobi.media;

import android.content.Context;
import com.inmobi.commons.core.configs.AdConfig;

public class Cd {
    public static void a(AdConfig.WebAssetCacheConfig config, Cd o, Context context) {
    }
}
