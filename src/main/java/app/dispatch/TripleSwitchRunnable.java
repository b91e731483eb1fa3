/*
 * Keeps a LoadResponseData and a wa and later passes both, in that order, to qa.a for selector 0,
 * wa.a for 1 and wa.b for anything else. The argument pair is the same in every branch, so only
 * the selector changes the call.
 */
package app.dispatch;

import data.LoadResponseData;

import com.inmobi.media.qa;
import com.inmobi.media.wa;

// Runs one of three callbacks on the same pair of arguments, chosen by selector.
public final class TripleSwitchRunnable implements Runnable {
    public final LoadResponseData source;
    public final wa target;
    public final int selector;

    public TripleSwitchRunnable(final LoadResponseData pSource, final wa pTarget, final int pSlot) {
        selector = pSlot;
        source = pSource;
        target = pTarget;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                qa.a(source, target);
                return;
            case 1:
                wa.a(source, target);
                return;
            default:
                wa.b(source, target);
        }
    }
}
