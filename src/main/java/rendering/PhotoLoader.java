package rendering;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.zalbedex.deathdatecalculator.graveeditor.R;
import com.zalbedex.deathdatecalculator.graveeditor.views.BackgroundView;

/**
 * The grave's photo loader. It puts the user's photo from "deathdate.editorPhotoSrc" into BackgroundView.photoBitmap, or the placeholder when
 * the photo was removed, is switched off, or cannot be read; then it asks for a text refresh.
 * Runs on a worker thread.
 */
public final class PhotoLoader implements Runnable {
    private final BackgroundView view;
    private final boolean removed;

    public PhotoLoader(BackgroundView view, boolean removed) {
        this.view = view;
        this.removed = removed;
    }

    @Override
    public void run() {
        Bitmap photo = null;
        // When removed is true, the preferences are not read at all. editorIsPhoto defaults to
        // false, so an unset flag also gives the placeholder.
        if (!removed && view.settings.sharedPreferences.getBoolean("deathdate.editorIsPhoto", false)) {
            String path = view.settings.sharedPreferences.getString("deathdate.editorPhotoSrc", null);
            if (path != null) {
                // decodeFile gives null for a missing or unreadable file, which falls through to
                // the placeholder.
                photo = BitmapFactory.decodeFile(path);
            }
        }
        // From here photo is never null, so the rect below always has a bitmap to measure.
        if (photo == null) {
            photo = ((BitmapDrawable) view.resources.getDrawable(R.drawable.editor_photo)).getBitmap();
        }
        // The bitmap and its rect change together for anyone who holds drawLock.
        synchronized (view.drawLock) {
            view.photoBitmap = photo;
            view.photoSrcRect = new Rect(0, 0, photo.getWidth(), photo.getHeight());
        }
        // The refresh is asked for outside the lock, after the new photo is in place.
        view.needsTextRefresh = true;
    }
}
