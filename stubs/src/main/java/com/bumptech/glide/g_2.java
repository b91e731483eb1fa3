// Stand-in for a Glide builder-side class (com.bumptech.glide.g_2): only the map this app copies.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    public final Map<Object, Object> a = new HashMap<>();
}
