// Stand-in for Glide's Lifecycle (com.bumptech.glide.manager.f_2): only the members this app implements.
package com.bumptech.glide.manager;

public interface f_2 {

    void b(h_2 listener);

    void e(h_2 listener);
}
