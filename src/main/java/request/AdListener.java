package request;

import errors.LoadError;

/**
 * Told on the main thread how an image load ended: the Drawable, or why it failed.
 */
public interface AdListener {

    /**
     * On success the result comes in as a plain Object.
     */
    void onAdLoaded(Object resource);

    /**
     * Called in place of onAdLoaded when the load fails.
     */
    void onAdFailed(LoadError loadError);
}
