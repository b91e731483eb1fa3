/*
 * Captures the arguments for a deferred call, either r_2.a with an f5, a Context and a time, or
 * hl.u with a receiver, a time and a LevelPlayAdError. Both shapes share the untyped first and
 * second fields, which run() casts back to the types that constructor stored.
 */
package app.dispatch;

import android.content.Context;

import com.inmobi.media.f5;
import com.inmobi.media.r_2;
import com.ironsource.hl;
import com.unity3d.mediation.LevelPlayAdError;

// The constructor used decides which of the two calls run() makes.
public final class ContextLevelPlayRunnable implements Runnable {
    /**
     * Holds the f5 or the hl receiver.
     */
    public final Object first;
    /**
     * Holds the Context or the LevelPlayAdError; the second constructor takes the error last yet
     * stores it here.
     */
    public final Object second;
    public final long time;
    public final int selector;

    public ContextLevelPlayRunnable(final f5 pAd, final Context pContext, final long pTime) {
        // The selector is hard-coded in each constructor and is final, so the casts in run()
        // always match what was stored.
        selector = 0;
        first = pAd;
        second = pContext;
        time = pTime;
    }

    public ContextLevelPlayRunnable(final hl pReceiver, final long pTime, final LevelPlayAdError pError) {
        selector = 1;
        first = pReceiver;
        time = pTime;
        second = pError;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0: {
                final f5 pAd = (f5) first;
                final Context context = (Context) second;
                final long time = this.time;
                r_2.a(pAd, context, time);
                return;
            }
            default: {
                final hl receiver = (hl) first;
                final long time = this.time;
                final LevelPlayAdError error = (LevelPlayAdError) second;
                hl.u(receiver, time, error);
                return;
            }
        }
    }
}
