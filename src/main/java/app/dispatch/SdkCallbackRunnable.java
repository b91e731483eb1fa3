/*
 * Bundles two untyped arguments with a selector so that run() can later make one of fourteen
 * static two-argument calls spread across several ad SDK packages. The single constructor checks
 * nothing, so the caller must keep the selector and the runtime types in step: run() casts first
 * and second for each case and throws ClassCastException on a mismatch. Some cases end with break
 * and others with return, and the two are equivalent because nothing follows the switch.
 */
package app.dispatch;

import data.LoadResponseData;

import com.inmobi.media.f5;
import com.inmobi.media.i2_2;
import com.inmobi.media.k_2;
import com.inmobi.media.pa;
import com.inmobi.media.pb;
import com.inmobi.media.qa;
import com.inmobi.media.qb;
import com.inmobi.media.r1;
import com.inmobi.media.u2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.sdk.controller.v;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import java.util.concurrent.CountDownLatch;

// Runs one of several two-argument SDK callbacks, chosen by selector.
public final class SdkCallbackRunnable implements Runnable {
    /**
     * Receiver or leading argument, for example a pb in case 0, a LoadResponseData in case 1 or a
     * Runnable in case 6.
     */
    public final Object first;
    /**
     * A String in cases 2, 4, 7, 8, 9, 11 and 12; in the other cases a callback, model, error,
     * latch or completion state.
     */
    public final Object second;
    public final int selector;

    /**
     * The selector comes first here, before the two arguments.
     */
    public SdkCallbackRunnable(final int pSlot, final Object pFirst, final Object pSecond) {
        selector = pSlot;
        first = pFirst;
        second = pSecond;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0: {
                final pb pbFirst = (pb) first;
                final qb callback = (qb) second;
                pb.a(pbFirst, callback);
                break;
            }
            case 1: {
                final LoadResponseData arg1 = (LoadResponseData) first;
                final pa arg2 = (pa) second;
                qa.a(arg1, arg2);
                return;
            }
            case 2: {
                final k_2 arg1 = (k_2) first;
                final String arg2 = (String) second;
                r1.b(arg1, arg2);
                break;
            }
            case 3: {
                final i2_2 arg1 = (i2_2) first;
                final f5 f5Event = (f5) second;
                u2.a(arg1, f5Event);
                break;
            }
            case 4: {
                final SdkInitializationListener listener = (SdkInitializationListener) first;
                final String arg2 = (String) second;
                InMobiSdk.c(listener, arg2);
                break;
            }
            case 5: {
                final LevelPlayNativeAd nativeAd = (LevelPlayNativeAd) first;
                final IronSourceError error = (IronSourceError) second;
                LevelPlayNativeAd.e(nativeAd, error);
                break;
            }
            case 6: {
                // A Runnable wrapped inside a Runnable: the inner one is not run here but handed,
                // with the latch, to IronSourceThreadManager.b.
                final Runnable runnableFirst = (Runnable) first;
                final CountDownLatch latch = (CountDownLatch) second;
                IronSourceThreadManager.b(runnableFirst, latch);
                break;
            }
            case 7: {
                final v vController = (v) first;
                final String message = (String) second;
                v.i(vController, message);
                break;
            }
            case 8: {
                // v.r_2 is a type nested in v, and its static a takes that nested instance, not
                // the outer controller used in case 7.
                final v.r_2 arg1 = (v.r_2) first;
                final String arg2 = (String) second;
                v.r_2.a(arg1, arg2);
                return;
            }
            case 9: {
                final IUnityAdsLoadListener arg1 = (IUnityAdsLoadListener) first;
                final String arg2 = (String) second;
                UnityAdsImplementation.a(arg1, arg2);
                return;
            }
            case 10: {
                // Cases 10 and 11 share the BiddingBaseManager receiver but differ in payload,
                // parsed BiddingSignals in one and a String in the other.
                final BiddingBaseManager manager = (BiddingBaseManager) first;
                final BiddingSignals signals = (BiddingSignals) second;
                BiddingBaseManager.a(manager, signals);
                return;
            }
            case 11: {
                final BiddingBaseManager manager = (BiddingBaseManager) first;
                final String arg2 = (String) second;
                BiddingBaseManager.b(manager, arg2);
                return;
            }
            case 12: {
                // Case 12 and the default both work on ShowOperationState, passing a String
                // message here and a completion state there.
                final ShowOperationState showOperationState = (ShowOperationState) first;
                final String message = (String) second;
                ShowOperationState.b(showOperationState, message);
                break;
            }
            // Selector 13 and every value outside 0 to 12 land here. An unintended selector
            // therefore shows up as a ClassCastException unless first and second happen to have
            // these types.
            default: {
                final ShowOperationState showOperationState = (ShowOperationState) first;
                final UnityAds.UnityAdsShowCompletionState completionState = (UnityAds.UnityAdsShowCompletionState) second;
                ShowOperationState.d(showOperationState, completionState);
                break;
            }
        }
    }
}
