// Stand-in for Glide's asset fetcher (com.bumptech.glide.load.data.k_2): only the constructor this app calls.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public final class k_2 implements e_2 {

    public k_2(AssetManager manager, String path, int kind) {
    }
}
