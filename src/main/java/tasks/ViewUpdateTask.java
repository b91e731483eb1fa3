package tasks;

import android.view.View;

import app.editor.ActivityHolder;

import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;
import com.zalbedex.deathdatecalculator.graveeditor.views.BackgroundView;

import java.util.Random;

/**
 * UI-thread steps asked for by the render thread. Kind 3 starts layer sprite value and schedules
 * its next pass 3 to 12 s after this one ends. Kind 2 moves the calculating screen's content down
 * so that it starts value pixels (in BackgroundView's coordinates) from the top, below the
 * hourglass.
 */
public final class ViewUpdateTask implements Runnable {
    private static final Random RANDOM = new Random();

    private final BackgroundView view;
    private final ActivityHolder holder;
    private final int value;
    private final int kind;

    public ViewUpdateTask(BackgroundView view, int value, int kind) {
        this.view = view;
        // This constructor leaves holder null, so only kind 3 can use it.
        this.holder = null;
        this.value = value;
        this.kind = kind;
    }

    public ViewUpdateTask(ActivityHolder holder, int value, int kind) {
        // This constructor leaves view null, so only kind 2 can use it.
        this.view = null;
        this.holder = holder;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            // value indexes layerSprites, from 0 to 4 as kind 4 builds them.
            long length = view.layerSprites[value].start(view.viewHeight);
            // The next start is this pass's length plus 3000 to 11999 ms from now. An 8 s pass is
            // next started 11 to 20 s later.
            view.scheduledTimes[value] = System.currentTimeMillis() + length + 3000L + RANDOM.nextInt(9000);
        } else if (kind == 2) {
            MainActivity activity = holder.activity;
            View screen = activity.viewFlipper.getChildAt(3);
            // The flipper may hold fewer than four children; then nothing moves.
            if (screen == null) {
                return;
            }
            int[] background = new int[2];
            int[] screenPosition = new int[2];
            activity.backgroundView.getLocationInWindow(background);
            screen.getLocationInWindow(screenPosition);
            // This turns value from BackgroundView's coordinates into the screen's, with a floor
            // of 0. With value 400, the view's top at 100 and the screen's at 250, the padding is
            // 250.
            int top = Math.max(0, value + background[1] - screenPosition[1]);
            screen.setPadding(screen.getPaddingLeft(), top, screen.getPaddingRight(), screen.getPaddingBottom());
        }
    }
}
