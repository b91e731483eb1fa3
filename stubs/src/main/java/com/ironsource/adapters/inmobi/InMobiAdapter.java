// Stand-in for the IronSource SDK class com.ironsource.adapters.inmobi.InMobiAdapter: only the members this app calls.
package com.ironsource.adapters.inmobi;

import android.content.Context;

public class InMobiAdapter {
    public static void a(Context context, String id, InMobiAdapter adapter, InMobiInitListener listener) {
    }
}
