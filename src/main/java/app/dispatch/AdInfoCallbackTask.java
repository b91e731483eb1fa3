/*
 * Defers a call on C1_2 that takes the stored owner and AdMetaInfo: index 0 runs C1_2.b, and any
 * other index runs C1_2.a.
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.C1_2;

public final class AdInfoCallbackTask implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    public final C1_2 owner;
    /**
     * Passed on as given, so a null here reaches the called method unchanged.
     */
    public final AdMetaInfo info;

    public AdInfoCallbackTask(C1_2 owner, AdMetaInfo info, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                C1_2.b(this.owner, this.info);
                return;
            }
            default: {
                C1_2.a(this.owner, this.info);
                return;
            }
        }
    }
}
