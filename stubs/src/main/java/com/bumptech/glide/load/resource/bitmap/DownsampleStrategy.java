// Stand-in for Glide's DownsampleStrategy: only the constant this app names.
package com.bumptech.glide.load.resource.bitmap;

public final class DownsampleStrategy {
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy();
}
