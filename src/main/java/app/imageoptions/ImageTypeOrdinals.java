/*
 * Maps each ImageType ordinal to a small case number for switch statements: WEBP to 1, WEBP_A to
 * 2, ANIMATED_WEBP to 3, and every other type to 0.
 */
package app.imageoptions;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

/** Switch case lookup for image types. */
public abstract class ImageTypeOrdinals {
  public static final int[] CASE_BY_ORDINAL = new int[ImageType.values().length];

  static {
    try {
      // Each assignment is guarded, so an enum constant missing at runtime leaves its slot at 0
      // instead of failing class initialization.
      CASE_BY_ORDINAL[ImageType.WEBP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      CASE_BY_ORDINAL[ImageType.WEBP_A.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      CASE_BY_ORDINAL[ImageType.ANIMATED_WEBP.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
