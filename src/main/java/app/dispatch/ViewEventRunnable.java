/*
 * Defers an n0_2.a call carrying a time, a flag and an La. The stored KeyEvent.Callback is cast to
 * Activity for selector 0 or to Ya for any other value, and that cast's static type picks which
 * overload of n0_2.a is called.
 */
package app.dispatch;

import android.app.Activity;
import android.view.KeyEvent;

import com.inmobi.media.La;
import com.inmobi.media.Ya;
import com.inmobi.media.n0_2;

// Passes an Activity or a Ya view to n0_2, chosen by selector.
public final class ViewEventRunnable implements Runnable {
    public final n0_2 target;
    /**
     * Widened to KeyEvent.Callback so one field serves both branches; run() narrows it again
     * according to the selector.
     */
    public final KeyEvent.Callback view;
    public final long time;
    public final boolean flag;
    public final La info;
    public final int selector;

    public ViewEventRunnable(final n0_2 pTarget, final KeyEvent.Callback pView, final long pTime, final boolean pCond, final La pMetrics, final int pSlot) {
        selector = pSlot;
        target = pTarget;
        view = pView;
        time = pTime;
        flag = pCond;
        info = pMetrics;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0: {
                n0_2 owner = target;
                // These local copies do not change behaviour: the fields are final, so both
                // branches read the same values.
                boolean flagCopy = flag;
                La metricsCopy = info;
                n0_2.a(owner, (Activity) view, time, flagCopy, metricsCopy);
                break;
            }
            default: {
                n0_2 owner = target;
                n0_2.a(owner, (Ya) view, time, flag, info);
                break;
            }
        }
    }
}
