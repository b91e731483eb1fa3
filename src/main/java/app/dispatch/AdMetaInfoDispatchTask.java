/*
 * Defers one of two P1_2 calls that take the stored owner and AdMetaInfo. Index 0 calls z, and any
 * other value calls y.
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.P1_2;

public final class AdMetaInfoDispatchTask implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    /**
     * These fields are final and set in the constructor, so the thread running the task sees the
     * values given there.
     */
    public final P1_2 owner;
    public final AdMetaInfo info;

    public AdMetaInfoDispatchTask(P1_2 owner, AdMetaInfo info, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                P1_2.z(this.owner, this.info);
                return;
            }
            default: {
                P1_2.y(this.owner, this.info);
                return;
            }
        }
    }
}
