// Stand-in for Glide's FitCenter transformation: only the constructor this app calls.
package com.bumptech.glide.load.resource.bitmap;

public final class FitCenter {
}
