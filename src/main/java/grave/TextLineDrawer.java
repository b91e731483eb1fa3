package grave;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws one engraved text line of the grave: an edge in the paint's own colour one pixel down and
 * right, then the text in textColor with a shadow. y is the top of the line; the paint's size and
 * alpha apply to both passes, and the paint is left as it was.
 */
public final class TextLineDrawer {
    public static int textColor = Color.WHITE;
    public static int shadowColor = Color.BLACK;
    public static int shadowRadius;

    private String text = "";

    /**
     * Null becomes the empty string, so draw never hands null to drawText.
     */
    public void setText(String text) {
        this.text = text != null ? text : "";
    }

    public void draw(Canvas canvas, int x, int y, Paint paint) {
        int color = paint.getColor();
        int alpha = paint.getAlpha();
        // ascent() is negative, so the baseline falls below y, at nine tenths of the ascent: an
        // ascent of -20 at y 100 gives a baseline of 118.
        float baseline = y - paint.ascent() * 0.9F;
        canvas.drawText(text, x + 1, baseline + 1, paint);
        paint.setColor(textColor);
        // setColor also sets the alpha from textColor, so the caller's alpha is put back for the
        // main pass.
        paint.setAlpha(alpha);
        if (shadowRadius > 0) {
            paint.setShadowLayer(shadowRadius, 0.0F, 0.0F, shadowColor);
        }
        canvas.drawText(text, x, baseline, paint);
        // The shadow is cleared and the colour restored so the paint goes back to the caller as it
        // came.
        paint.clearShadowLayer();
        paint.setColor(color);
    }
}
