// Stand-in for Glide's ImageHeaderParser: only the ImageType constants this app names.
package com.bumptech.glide.load;

public interface ImageHeaderParser {

    enum ImageType {
        WEBP,
        WEBP_A,
        ANIMATED_WEBP
    }
}
