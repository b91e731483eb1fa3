package rendering;

import android.graphics.Rect;

/**
 * The hint nudge of an edit control: every 2.5 s, starting 2 s after the first call, the control
 * moves sideways by up to distance pixels and back within 0.5 s. While it is moved, flipped is true and altRect holds where it is
 * drawn.
 */
public final class FlipAnimator {
    private static final long PERIOD = 2500L;
    private static final long NUDGE = 500L;

    public int distance;
    public volatile boolean flipped;
    private long startTime = Long.MIN_VALUE;

    public void animate(long now, Rect iconRect, Rect altRect) {
        // The first call fixes the time base; Long.MIN_VALUE marks it as unset.
        if (startTime == Long.MIN_VALUE) {
            startTime = now;
        }
        // Phase is negative for the first 2000 ms of each 2500 ms period and runs 0 to 499 in the
        // last 500 ms. At 2200 ms it is 200, so sin(0.4π) ≈ 0.95 and dx ≈ 0.95 × distance.
        long phase = (now - startTime) % PERIOD - (PERIOD - NUDGE);
        if (phase >= 0L && iconRect != null && altRect != null) {
            // This is a half sine: the offset goes out and back to 0 within the 500 ms nudge.
            int dx = (int) (distance * Math.sin(Math.PI * phase / NUDGE));
            altRect.set(iconRect);
            altRect.offset(dx, 0);
            flipped = true;
        } else {
            flipped = false;
        }
    }
}
