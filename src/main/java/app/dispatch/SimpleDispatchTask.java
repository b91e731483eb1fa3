/*
 * Defers one of three X5 calls that take only the stored owner. Index 0 calls a, 1 calls b, and
 * any other value calls c.
 */
package app.dispatch;

import com.inmobi.media.X5;

public final class SimpleDispatchTask implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    /**
     * The sole argument to whichever X5 method the index picks.
     */
    public final X5 owner;

    public SimpleDispatchTask(X5 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                X5.a(this.owner);
                return;
            }
            case 1: {
                X5.b(this.owner);
                return;
            }
            default: {
                X5.c(this.owner);
                return;
            }
        }
    }
}
