package request;

import errors.LoadError;

/**
 * A load target without a view: it keeps the loaded Drawable or the error.
 */
public final class RequestTarget implements AdListener {
    public Object resource;
    public LoadError error;

    /**
     * Each call overwrites its own field. Neither call clears the other, so both fields can end up
     * set.
     */
    @Override
    public void onAdLoaded(Object resource) {
        this.resource = resource;
    }

    @Override
    public void onAdFailed(LoadError loadError) {
        this.error = loadError;
    }
}
