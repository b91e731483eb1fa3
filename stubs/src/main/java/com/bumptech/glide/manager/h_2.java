// Stand-in for Glide's LifecycleListener (com.bumptech.glide.manager.h_2): only the member this app calls.
package com.bumptech.glide.manager;

public interface h_2 {

    void m();
}
