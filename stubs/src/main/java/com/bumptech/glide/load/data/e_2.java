// Stand-in for Glide's DataFetcher (com.bumptech.glide.load.data.e_2): the app only returns it.
package com.bumptech.glide.load.data;

public interface e_2 {
}
