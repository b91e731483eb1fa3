// Stand-in for Glide's GlideExperiments: only its Builder's map, which this app copies.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public final class GlideExperiments {

    public static final class Builder {
        public final Map<Object, Object> experiments = new HashMap<>();
    }
}
