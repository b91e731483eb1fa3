// Stand-in for Glide's LifecycleListener: only the member this app calls.
package com.bumptech.glide.manager;

public interface LifecycleListener {

    void onStart();
}
