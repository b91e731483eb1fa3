package grave;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The animations' easing curve and the path of a picked image. */
public final class Easing {
    private Easing() {
    }

    /**
     * Ease in and out (cubic): the value moves from start by change over duration, slowly at both
     * ends. elapsed is clamped to 0..duration.
     */
    public static float interpolate(float elapsed, float start, float change, float duration) {
        // Worked example: with duration 10, elapsed 2.5 gives t 0.5 and start + 0.0625 * change.
        // Elapsed 5 gives start + change / 2, and elapsed 10 gives start + change. A duration of 0
        // gives 0/0, so the result is NaN.
        float t = Math.max(0.0F, Math.min(elapsed, duration)) / (duration / 2.0F);
        if (t < 1.0F) {
            return change / 2.0F * t * t * t + start;
        }
        // The second half shifts t to -1..0, which mirrors the first half's curve around the
        // midpoint.
        t -= 2.0F;
        return change / 2.0F * (t * t * t + 2.0F) + start;
    }

    /**
     * The file path of a picked image: a file address gives its path; a content address gives the
     * file the media store names for it when that file can be read, else its content is copied to
     * a new file in the app's Pictures folder (the files folder when there is none). Returns null
     * when the address gives no content.
     */
    public static String resolveFilePath(Context context, Uri uri) throws IOException {
        String scheme = uri.getScheme();
        // An address with no scheme is read as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        // The DATA column may be missing or refused; either way the code falls through to copying.
        try (Cursor cursor = resolver.query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A named file that cannot be read also falls back to copying.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // No media store column for this address: copy its content below.
        }
        // getExternalFilesDir returns null while shared storage is unavailable.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The mkdirs result is ignored; a missing folder shows up as an IOException when the file
        // is opened.
        dir.mkdirs();
        try (InputStream in = resolver.openInputStream(uri)) {
            // openInputStream can return null, and this method then returns null.
            if (in == null) {
                return null;
            }
            // Named by the current time, so each copy is a new file.
            File file = new File(dir, "PICK_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            }
            return file.getAbsolutePath();
        }
    }
}
