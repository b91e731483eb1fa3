// Stand-in for Glide's Glide class: only the members this app calls.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class Glide {
    private static Glide glide;

    // Gives the request manager for an activity.
    public final RequestManagerRetriever requestManagerRetriever;

    private Glide(Context context) {
        requestManagerRetriever = new RequestManagerRetriever(this);
    }

    public static synchronized Glide get(Context context) {
        if (glide == null) {
            glide = new Glide(context.getApplicationContext());
        }
        return glide;
    }
}
