// Stand-in for the simplecropimage library's CropImage screen: crops the picture at once, without a crop frame to drag.
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decodes the file at image-path, writes the cropped result back over the same path, and finishes
 * inside onCreate. It sets RESULT_OK after a successful write, and RESULT_CANCELED when the path
 * is absent, the file cannot be decoded, or the write fails.
 */
public class CropImage extends Activity {

    // Centre crop of image-path to aspectX:aspectY, an oval (ovalWRatio of the width) when circleCrop, written back.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String path = intent.getStringExtra("image-path");
        Bitmap source = path == null ? null : BitmapFactory.decodeFile(path);
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int aspectX = intent.getIntExtra("aspectX", 0);
        int aspectY = intent.getIntExtra("aspectY", 0);
        int w = source.getWidth();
        int h = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if ((long) w * aspectY > (long) h * aspectX) {
                w = Math.max(1, h * aspectX / aspectY);
            } else {
                h = Math.max(1, w * aspectY / aspectX);
            }
        }
        Bitmap out = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        boolean oval = "true".equals(intent.getStringExtra("circleCrop"));
        if (oval) {
            Bitmap masked = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(out, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float ovalW = w * intent.getFloatExtra("ovalWRatio", 1f);
            new Canvas(masked).drawOval((w - ovalW) / 2, 0, (w + ovalW) / 2, h, paint);
            out = masked;
        }
        boolean png = oval || path.toLowerCase().endsWith(".png");
        try (FileOutputStream stream = new FileOutputStream(path)) {
            out.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, stream);
            setResult(RESULT_OK);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
