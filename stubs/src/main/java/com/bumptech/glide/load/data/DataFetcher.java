// Stand-in for Glide's DataFetcher: the app only returns it.
package com.bumptech.glide.load.data;

public interface DataFetcher {
}
