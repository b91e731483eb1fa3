/*
 * Turns a decoded resource into another one for the given output width and height; as a CacheKey
 * it can also be written into a digest.
 */
package app.imageoptions;

import android.content.Context;

import load.DecodedResource;

/**
 * An interface for resource transformation.
 */
public interface ResourceTransformation extends CacheKey {
  DecodedResource transform(Context context, DecodedResource resource, int outWidth, int outHeight);
}
