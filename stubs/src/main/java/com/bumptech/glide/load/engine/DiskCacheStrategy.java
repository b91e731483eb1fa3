// Stand-in for Glide's DiskCacheStrategy: only the constant this app names. Which of Glide's strategies `c` is
// cannot be told from its use (the stand-in ignores it), so it keeps its short name.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy c = new DiskCacheStrategy();
}
