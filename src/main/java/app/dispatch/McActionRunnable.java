/*
 * Defers a static Mc call on the stored target until run(): selector 0 reaches Mc.b, 1 reaches
 * Mc.a, and any other value reaches Mc.c.
 */
package app.dispatch;

import com.inmobi.media.Mc;

// Runs one of three Mc callbacks, chosen by selector.
public final class McActionRunnable implements Runnable {
    public final Mc target;
    public final int selector;

    public McActionRunnable(final Mc pTarget, final int pSlot) {
        selector = pSlot;
        target = pTarget;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                Mc.b(target);
                return;
            case 1:
                Mc.a(target);
                return;
            default:
                Mc.c(target);
        }
    }
}
