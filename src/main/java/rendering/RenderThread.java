package rendering;

import android.graphics.Canvas;

import com.zalbedex.deathdatecalculator.graveeditor.views.BackgroundView;

/**
 * Draws BackgroundView's frames while running: each frame locks the texture's canvas, runs
 * animateFrame on it and posts it, about 30 times a second. Without a surface to lock (no
 * hardware window) no frame is drawn and the thread only waits.
 */
public final class RenderThread extends Thread {
    private static final long FRAME_MS = 33L;

    public volatile boolean running = true;
    private final BackgroundView view;

    public RenderThread(BackgroundView view) {
        super("BackgroundRender");
        this.view = view;
    }

    @Override
    public void run() {
        while (running) {
            long start = System.currentTimeMillis();
            // This is null without a hardware-backed surface; the loop then only keeps time.
            Canvas canvas = view.lockCanvas();
            if (canvas != null) {
                try {
                    BackgroundView.animateFrame(view, canvas);
                } finally {
                    view.unlockCanvasAndPost(canvas);
                }
            }
            // The 33 ms frame budget is about 30 frames a second. A frame that took 40 ms gets no
            // sleep at all.
            long wait = FRAME_MS - (System.currentTimeMillis() - start);
            if (wait > 0L) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    // An interrupt ends the thread at once. Clearing running alone takes effect
                    // only after the current sleep.
                    return;
                }
            }
        }
    }
}
