package com.zalbedex.deathdatecalculator.graveeditor;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;
import com.zalbedex.deathdatecalculator.graveeditor.views.BackgroundView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the host's part for MainActivity under Robolectric: starts it as the system would, hands
 * the BackgroundView its surface and draws its frames as the display would (a software window has
 * no TextureView canvas, so its render thread draws nothing), and runs the main looper.
 */
public final class AppDriver {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final BackgroundView background;
    private final Bitmap frame;

    public AppDriver() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        background = activity.findViewById(R.id.js_surface_view);
        // Posted work from setup runs first, so the view's size is read after it.
        idle(0);
        // A view not yet laid out reports 0, and Bitmap.createBitmap throws on a zero width or
        // height, so each side is at least 1.
        int width = Math.max(1, background.getWidth());
        int height = Math.max(1, background.getHeight());
        // The surface texture itself is null; only the size is handed over.
        background.onSurfaceTextureAvailable(null, width, height);
        frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /** Runs posted work and, with ms > 0, the delayed work due within ms. */
    public void idle(long ms) {
        if (ms > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        } else {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** One display frame: draws the background, waits for the loaders it started, runs the looper. */
    public void frame() {
        BackgroundView.animateFrame(background, new Canvas(frame));
        // A frame may start loaders. They are joined before the looper runs, so whatever they post
        // is there to run. A null thread is skipped.
        join(background.loadThread);
        join(background.hourglassThread);
        join(background.graveThread);
        idle(0);
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    public static void join(Thread thread) {
        if (thread != null) {
            try {
                // A loader still alive after 10 s is left running. The test's later checks then
                // fail instead of the run hanging.
                thread.join(10000);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen as a person sees it: the background's frame under the window's views. */
    public File screenshot(String name) throws IOException {
        // A separate bitmap, so a screenshot leaves the frame() bitmap untouched.
        Bitmap shot = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        BackgroundView.animateFrame(background, canvas);
        // The window's views over the frame, the background view itself aside: the root's and the
        // window's own backgrounds would hide the scene, and a TextureView draws nothing here.
        ViewGroup root = (ViewGroup) background.getParent();
        int[] at = new int[2];
        // Child offsets are relative to the root, so the root's place in the window is added to
        // put each child where it sits on screen.
        root.getLocationInWindow(at);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child != background && child.getVisibility() == View.VISIBLE) {
                canvas.save();
                canvas.translate(at[0] + child.getLeft(), at[1] + child.getTop());
                child.draw(canvas);
                canvas.restore();
            }
        }
        // Relative to the working directory. The path is made absolute so the returned file names
        // one place.
        File file = new File("target", name + ".png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
