/*
 * Defers a static v8 call on the stored target: selector 0 reaches v8.z, 1 reaches v8.C and every
 * other value reaches v8.y.
 */
package app.dispatch;

import com.inmobi.media.v8;

// Runs one of three v8 callbacks, chosen by selector.
public final class V8ActionRunnable implements Runnable {
    public final v8 target;
    public final int selector;

    public V8ActionRunnable(final v8 pTarget, final int pSlot) {
        selector = pSlot;
        target = pTarget;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                v8.z(target);
                return;
            case 1:
                v8.C(target);
                return;
            default:
                v8.y(target);
        }
    }
}
