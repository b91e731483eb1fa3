// Stand-in for Glide's RequestManager (com.bumptech.glide.n_2): only the members this app calls.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class n_2 {
    public final b_2 a;
    public final Context b;

    public n_2(b_2 glide, Context context) {
        a = glide;
        b = context;
    }

    public n_2 b(Activity activity) {
        return new n_2(a, activity);
    }
}
