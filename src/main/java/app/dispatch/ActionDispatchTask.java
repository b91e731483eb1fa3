/*
 * Packages one of three static calls on Ya, each taking the stored owner, as a Runnable that runs
 * later on whatever thread executes it.
 */
package app.dispatch;

import com.inmobi.media.Ya;

public final class ActionDispatchTask implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    public final Ya owner;

    public ActionDispatchTask(Ya owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                Ya.c(this.owner);
                return;
            }
            case 1: {
                Ya.a(this.owner);
                return;
            }
            // Any index other than 0 or 1, negatives included, lands here.
            default: {
                Ya.b(this.owner);
                return;
            }
        }
    }
}
