/*
 * Defers one of three S5 calls with the stored owner. Index 0 runs x, 1 runs A, and every other
 * index, negatives included, runs z.
 */
package app.dispatch;

import com.inmobi.media.S5;

public final class StateRunnable implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    public final S5 owner;

    /**
     * There is no check on caseIndex. Any int is accepted and only changes which branch runs.
     */
    public StateRunnable(S5 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                S5.x(this.owner);
                return;
            }
            case 1: {
                S5.A(this.owner);
                return;
            }
            default: {
                S5.z(this.owner);
                return;
            }
        }
    }
}
