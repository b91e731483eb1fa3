// Stand-in for Glide's BaseRequestOptions: only the members this app calls; the options are taken and not used
// (an ImageView fits its image to the centre by default).
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

public class BaseRequestOptions {

    public BaseRequestOptions scaleOnlyTransform(DownsampleStrategy strategy, FitCenter transformation, boolean isTransformationRequired) {
        return this;
    }

    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }
}
