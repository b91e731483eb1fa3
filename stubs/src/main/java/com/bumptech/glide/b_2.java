// Stand-in for Glide's Glide class (com.bumptech.glide.b_2): only the members this app calls.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    private static b_2 glide;

    // The application's request manager; its b(Activity) gives one for an activity.
    public final n_2 e;

    private b_2(Context context) {
        e = new n_2(this, context);
    }

    public static synchronized b_2 a(Context context) {
        if (glide == null) {
            glide = new b_2(context.getApplicationContext());
        }
        return glide;
    }
}
