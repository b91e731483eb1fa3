package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.v8;

// Passes ad meta info to one of two v8 callbacks, chosen by selector.
public final class V8InfoRunnable implements Runnable {
    public final v8 target;
    public final AdMetaInfo info;
    public final int selector;

    public V8InfoRunnable(final v8 pTarget, final AdMetaInfo pInfo, final int pSlot) {
        selector = pSlot;
        target = pTarget;
        info = pInfo;
    }

    @Override
    public final void run() {
        // Both calls take the same target and meta info; 0 runs B, any other value runs x.
        switch (selector) {
            case 0:
                v8.B(target, info);
                return;
            default:
                v8.x(target, info);
        }
    }
}
