/*
 * Stores a target and a config so a later run() hands both to a static s_2 method, picked once by
 * the final selector.
 */
package app.dispatch;

import com.inmobi.media.Ka;
import com.inmobi.media.f5;
import com.inmobi.media.s_2;

// Runs one of two s_2 calls, chosen by selector.
public final class AdRequestRunnable implements Runnable {
    public final f5 target;
    public final Ka config;
    public final int selector;

    public AdRequestRunnable(final f5 pTarget, final Ka pMetrics, final int pSlot) {
        selector = pSlot;
        target = pTarget;
        config = pMetrics;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                s_2.b(target, config);
                return;
            // Any selector other than 0, negative values included, falls through to s_2.d.
            default:
                s_2.d(target, config);
        }
    }
}
