// Stand-in for the IronSource SDK class com.ironsource.vj: only the members this app calls.
package com.ironsource;

import android.content.Context;

import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;

public class vj {
    public static void d(InitRequest request, Context context, InitListener listener) {
    }
}
