/*
 * Defers a d8 call on a weak reference alone. Index 0 calls d8.b, and any other index calls d8.a.
 */
package app.dispatch;

import com.inmobi.media.d8;

import java.lang.ref.WeakReference;

public final class WeakReferenceTask implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    /**
     * Held weakly, so this pending task does not by itself keep the referent alive.
     */
    public final WeakReference reference;

    public WeakReferenceTask(WeakReference reference, int caseIndex) {
        this.caseIndex = caseIndex;
        this.reference = reference;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                d8.b(this.reference);
                return;
            }
            default: {
                d8.a(this.reference);
                return;
            }
        }
    }
}
