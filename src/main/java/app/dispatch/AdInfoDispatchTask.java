/*
 * Defers one of two S5 calls with the stored owner and AdMetaInfo. Index 0 selects y, and every
 * other index selects B.
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.S5;

public final class AdInfoDispatchTask implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    public final S5 owner;
    public final AdMetaInfo info;

    public AdInfoDispatchTask(S5 owner, AdMetaInfo info, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        // The index is final, so every run of one instance repeats the same call.
        switch (this.caseIndex) {
            case 0: {
                S5.y(this.owner, this.info);
                return;
            }
            default: {
                S5.B(this.owner, this.info);
                return;
            }
        }
    }
}
