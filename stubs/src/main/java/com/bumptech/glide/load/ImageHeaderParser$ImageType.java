// Stand-in for Glide's ImageHeaderParser.ImageType: only the constants this app names.
package com.bumptech.glide.load;

public enum ImageHeaderParser$ImageType {
    WEBP,
    WEBP_A,
    ANIMATED_WEBP
}
