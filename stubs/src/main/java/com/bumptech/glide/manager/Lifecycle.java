// Stand-in for Glide's Lifecycle: only the members this app implements.
package com.bumptech.glide.manager;

public interface Lifecycle {

    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}
