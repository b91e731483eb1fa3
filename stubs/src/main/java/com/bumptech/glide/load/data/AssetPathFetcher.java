// Stand-in for Glide's AssetPathFetcher, here one class for both of its kinds (the stream and the file descriptor
// fetcher, told apart by the last constructor argument; which kind is which is not known): only the constructor
// this app calls.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public final class AssetPathFetcher implements DataFetcher {

    public AssetPathFetcher(AssetManager manager, String path, int kind) {
    }
}
