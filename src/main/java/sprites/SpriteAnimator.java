package sprites;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

import java.util.Random;

/**
 * A small picture that crosses the scene. Each start() picks a point in the start band
 * (minX..maxX, minY..maxY) and runs one pass: a falling sprite drifts down past the bottom of the
 * view, swaying sideways; a thrown one (the dirt at the rising grave) flies up and drops back.
 * Its size is a fraction of the canvas width. Start it on a looper thread; draw() may run on any
 * thread and draws nothing between passes.
 */
public final class SpriteAnimator {
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    public ValueAnimator animator;

    private final Bitmap bitmap;
    private final Rect srcRect;
    private final Rect dstRect = new Rect();
    private final float sizeFraction;
    private final boolean falling;
    private final Random random = new Random();
    private volatile boolean visible;
    private volatile float x;
    private volatile float y;

    public SpriteAnimator(Bitmap bitmap, float sizeFraction, boolean falling) {
        this.bitmap = bitmap;
        this.srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        this.sizeFraction = sizeFraction;
        this.falling = falling;
    }

    /** Starts a new pass (cancelling one under way) and returns its length in ms, delay included. */
    public long start(int viewHeight) {
        // A pass still under way is cancelled before the new one is built.
        if (animator != null) {
            animator.cancel();
        }
        // The sprite stays hidden through the start delay until the first update.
        visible = false;
        // Math.max(1, ...) keeps the bound of nextInt positive. When maxX <= minX, the start is
        // always minX, and the same holds for y.
        final float startX = minX + random.nextInt(Math.max(1, maxX - minX));
        final float startY = minY + random.nextInt(Math.max(1, maxY - minY));
        final long duration;
        final long delay;
        final float sway;
        final float travel;
        if (falling) {
            // A falling pass lasts 6 to 10 s after a 0 to 3 s delay, swaying by 20 to 59 px.
            duration = 6000L + random.nextInt(4000);
            delay = random.nextInt(3000);
            sway = 20.0F + random.nextInt(40);
            // The pass ends 60 px below the view. With viewHeight 1000 and startY 200, travel is
            // 860.
            travel = viewHeight - startY + 60.0F;
        } else {
            // A thrown pass lasts 0.7 to 1.1 s with no delay. It drifts 10 to 39 px left or right
            // and rises 60 to 119 px.
            duration = 700L + random.nextInt(400);
            delay = 0L;
            sway = (random.nextBoolean() ? 1.0F : -1.0F) * (10.0F + random.nextInt(30));
            travel = 60.0F + random.nextInt(60);
        }
        ValueAnimator pass = ValueAnimator.ofFloat(0.0F, 1.0F);
        pass.setDuration(duration);
        pass.setStartDelay(delay);
        pass.setInterpolator(new LinearInterpolator());
        pass.addUpdateListener(animation -> {
            float f = (Float) animation.getAnimatedValue();
            if (falling) {
                // Over the pass, the sine completes two full sways.
                x = startX + sway * (float) Math.sin(f * 4.0F * Math.PI);
                y = startY + travel * f;
            } else {
                // An arc: up by travel at the middle of the pass and back down at its end.
                x = startX + sway * f;
                y = startY - 4.0F * travel * f * (1.0F - f);
            }
            // The last frame (f = 1) hides the sprite, so nothing is drawn between passes.
            visible = f < 1.0F;
        });
        animator = pass;
        pass.start();
        // The delay is included, so callers can schedule past the end of this pass.
        return delay + duration;
    }

    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }
        // The width follows the canvas and the height keeps the bitmap's ratio. At 1080 px with
        // fraction 0.03, a 64×48 bitmap is drawn 32×24.
        int width = (int) (canvas.getWidth() * sizeFraction);
        int height = width * srcRect.height() / srcRect.width();
        int left = (int) x;
        int top = (int) y;
        dstRect.set(left, top, left + width, top + height);
        canvas.drawBitmap(bitmap, srcRect, dstRect, null);
    }
}
