/*
 * Stores four untyped arguments and a selector so that run() can later make one of eight static
 * four-argument calls across several SDK classes. The typed constructors fix the selector to 4, 5
 * or 1 and put each argument in the slot that run() reads for that case. The two generic
 * constructors accept any selector, so the caller must supply objects whose runtime types match
 * that case's casts, or run() throws ClassCastException. The field names do not describe every
 * case, because context holds a JSONObject, an AdConfig or adapter data in some branches.
 */
package app.dispatch;

import android.content.Context;

import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.G6;
import com.inmobi.media.S7;
import com.inmobi.media.f5;
import com.inmobi.media.h_2;
import com.inmobi.media.hd;
import com.inmobi.media.id;
import com.inmobi.media.z6;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.adapters.inmobi.InMobiAdapter;
import com.ironsource.adapters.inmobi.InMobiInitListener;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.rr;
import com.ironsource.sr;
import com.ironsource.yr;

import org.json.JSONObject;

// Runs one of several four-argument initialisation calls, chosen by selector.
public final class MultiInitRunnable implements Runnable {
    /**
     * Receiver or leading object, for example a G6, S7, h_2, SdkInitializationListener or
     * InMobiAdapter.
     */
    public final Object first;
    /**
     * A Context in cases 0, 3, 4 and 7; a JSONObject in cases 1 and 5, an AdConfig in case 2 and
     * an AdapterNativeAdData in case 6.
     */
    public final Object context;
    /**
     * A String in cases 0, 1, 3, 4 and 5; an id in case 2, an AdapterNativeAdViewBinder in case 6
     * and an sr in the default branch.
     */
    public final Object second;
    /**
     * Trailing argument whose type changes per case, from a z6 in case 0 to a second Context in
     * the default branch.
     */
    public final Object third;
    public final int selector;

    /**
     * Case 4 constructor: the adapter goes into first and the group id into second, matching the
     * order InMobiAdapter.a receives them in run().
     */
    public MultiInitRunnable(Context pContext, String pGroupId, InMobiAdapter pAdapter, InMobiInitListener pListener) {
        selector = 4;
        context = pContext;
        second = pGroupId;
        first = pAdapter;
        third = pListener;
    }

    /**
     * Case 5 constructor; the JSONObject is stored in context, which case 5 casts back to
     * JSONObject.
     */
    public MultiInitRunnable(IronSourceNativeAdAdapter pTarget, JSONObject pConfig, NativeAdSmashListener pListener, String pGroupId) {
        selector = 5;
        first = pTarget;
        context = pConfig;
        third = pListener;
        second = pGroupId;
    }

    /**
     * Case 1 constructor; the group id goes into second, and run() passes it as the first argument
     * of S7.a.
     */
    public MultiInitRunnable(String pGroupId, S7 pEvent, JSONObject pConfig, String pReason) {
        selector = 1;
        second = pGroupId;
        first = pEvent;
        context = pConfig;
        third = pReason;
    }

    /**
     * Generic constructor with an unchecked selector, so any value outside 0 to 6, negatives
     * included, runs the default yr.b branch.
     */
    public MultiInitRunnable(Object pFirst, Object pContext, Object pSecond, Object pThird, int pSelector) {
        selector = pSelector;
        first = pFirst;
        context = pContext;
        second = pSecond;
        third = pThird;
    }

    /**
     * When the first argument's static type is Context, Java overload resolution picks this
     * constructor over the all-Object one, which would have stored that argument in first instead
     * of context.
     */
    public MultiInitRunnable(Context pContext, Object pFirst, Object pSecond, Object pThird, int pSelector) {
        selector = pSelector;
        this.context = pContext;
        this.first = pFirst;
        this.second = pSecond;
        this.third = pThird;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0: {
                String arg2 = (String) second;
                G6.a((G6) first, (Context) context, arg2, (z6) third);
                break;
            }
            case 1: {
                JSONObject arg0 = (JSONObject) context;
                String arg1 = (String) third;
                S7.a((String) second, (S7) first, arg0, arg1);
                break;
            }
            case 2: {
                id arg2 = (id) second;
                f5 arg3 = (f5) third;
                hd.b((h_2) first, (AdConfig) context, arg2, arg3);
                break;
            }
            case 3: {
                String arg1 = (String) second;
                JSONObject arg2 = (JSONObject) third;
                // The listener sits in first and the context in context, but InMobiSdk.a receives
                // the context first.
                InMobiSdk.a((Context) context, (SdkInitializationListener) first, arg1, arg2);
                break;
            }
            case 4: {
                InMobiAdapter arg1 = (InMobiAdapter) first;
                InMobiInitListener arg3 = (InMobiInitListener) third;
                InMobiAdapter.a((Context) context, (String) second, arg1, arg3);
                break;
            }
            case 5: {
                NativeAdSmashListener arg3 = (NativeAdSmashListener) third;
                IronSourceNativeAdAdapter.a((IronSourceNativeAdAdapter) first, (JSONObject) context, arg3, (String) second);
                break;
            }
            case 6: {
                AdapterNativeAdViewBinder arg1 = (AdapterNativeAdViewBinder) second;
                LevelPlayNativeAd.b((LevelPlayNativeAd) first, (AdapterNativeAdData) context, arg1, (AdInfo) third);
                break;
            }
            // Reached by selector 7 and by any unlisted value; both context and third must be
            // Contexts here.
            default: {
                sr arg1 = (sr) second;
                yr.b((Context) context, (rr) first, arg1, (Context) third);
            }
        }
    }
}
