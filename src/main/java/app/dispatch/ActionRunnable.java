/*
 * Packages one of four static calls on Q5, each taking the stored owner, as a Runnable. The index
 * fixed at construction picks which call runs.
 */
package app.dispatch;

import com.inmobi.media.Q5;

public final class ActionRunnable implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    public final Q5 owner;

    public ActionRunnable(Q5 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                Q5.b(this.owner);
                return;
            }
            case 1: {
                Q5.e(this.owner);
                return;
            }
            case 2: {
                Q5.c(this.owner);
                return;
            }
            // Every index outside 0 to 2, negatives included, calls d.
            default: {
                Q5.d(this.owner);
                return;
            }
        }
    }
}
