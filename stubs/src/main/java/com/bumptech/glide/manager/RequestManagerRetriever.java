// Stand-in for Glide's RequestManagerRetriever: only the member this app calls.
package com.bumptech.glide.manager;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {
    private final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    // A request manager for the activity, loading with the activity as its context.
    public RequestManager get(Activity activity) {
        // A new manager on each call. Glide reuses one per activity.
        return new RequestManager(glide, activity);
    }
}
