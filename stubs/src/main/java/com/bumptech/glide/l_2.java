// Stand-in for Glide's RequestBuilder (com.bumptech.glide.l_2): loads the image at a file path or URL on a worker thread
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

import errors.LoadError;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;

import request.AdListener;

public final class l_2 extends v0.a_2 {
    private final Context context;
    private String model;
    private AdListener listener;

    public l_2(b_2 glide, n_2 requestManager, Class<?> resourceClass, Context context) {
        this.context = context;
    }

    public l_2 y(String url) {
        model = url;
        return this;
    }

    public l_2 x(AdListener requestListener) {
        listener = requestListener;
        return this;
    }

    public l_2 r(AdListener requestListener) {
        return x(requestListener);
    }

    // Shows the loaded image in the view.
    public void v(final ImageView view) {
        w(new AdListener() {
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
    public void w(final AdListener target, final AdListener targetListener, v0.a_2 options, final Executor executor) {
        final String url = model;
        final AdListener requestListener = listener;
        final Resources resources = context.getResources();
        new Thread(() -> {
            Object result;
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
