// Stand-in for Glide's RequestBuilder: loads the image at a file path or URL on a worker thread
// and reports it on the given executor.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import callback.CallbackExecutors;

import com.bumptech.glide.request.BaseRequestOptions;

import errors.LoadError;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;

import request.AdListener;

public final class RequestBuilder extends BaseRequestOptions {
    private final Context context;
    private String model;
    private AdListener listener;

    /**
     * The glide, requestManager and resourceClass arguments are ignored, unlike in Glide; only the
     * context is kept.
     */
    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> resourceClass, Context context) {
        this.context = context;
    }

    public RequestBuilder load(String url) {
        model = url;
        return this;
    }

    public RequestBuilder listener(AdListener requestListener) {
        listener = requestListener;
        return this;
    }

    /**
     * Here addListener replaces the listener, just as listener does; in Glide it adds one beside
     * any set before.
     */
    public RequestBuilder addListener(AdListener requestListener) {
        return listener(requestListener);
    }

    // Shows the loaded image in the view.
    public void into(final ImageView view) {
        into(new AdListener() {
            @Override
            public void onAdLoaded(Object resource) {
                view.setImageDrawable((Drawable) resource);
            }

            @Override
            public void onAdFailed(LoadError loadError) {
            }
        }, null, this, CallbackExecutors.defaultExecutor);
    }

    // Loads on a new thread; on the executor the request listener, then targetListener, then target hear the result.
    public void into(final AdListener target, final AdListener targetListener, BaseRequestOptions options, final Executor executor) {
        final String url = model;
        final AdListener requestListener = listener;
        final Resources resources = context.getResources();
        new Thread(() -> {
            Object result;
            // Nothing is cached: each call reads and decodes the source again, unlike Glide's
            // memory and disk caches.
            try (InputStream in = url.startsWith("/") ? new FileInputStream(url) : new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                result = bitmap != null ? new BitmapDrawable(resources, bitmap) : new LoadError("Cannot decode " + url, null);
            } catch (Exception e) {
                result = new LoadError("Cannot load " + url, e);
            }
            final Object outcome = result;
            executor.execute(() -> {
                for (AdListener each : new AdListener[] { requestListener, targetListener, target }) {
                    if (each == null) {
                        continue;
                    }
                    if (outcome instanceof LoadError) {
                        each.onAdFailed((LoadError) outcome);
                    } else {
                        each.onAdLoaded(outcome);
                    }
                }
            });
        }, "image-load").start();
    }
}
