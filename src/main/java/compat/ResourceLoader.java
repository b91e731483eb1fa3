package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads a drawable resource with the context's theme. */
public final class ResourceLoader {
    private ResourceLoader() {
    }

    public static Drawable getDrawable(Context context, int id) {
        // This theme-aware overload needs API 21 or later.
        return context.getResources().getDrawable(id, context.getTheme());
    }
}
