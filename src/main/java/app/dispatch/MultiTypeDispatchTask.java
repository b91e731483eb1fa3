/*
 * Defers one of twenty-four three-argument calls behind a single Runnable class. The index set at
 * construction picks the branch, and run() casts the three Object fields to what that branch
 * needs. The general constructor stores its second and third arguments crosswise, and every branch
 * except case 3 reads third before second. So, with the matching constructor, each call receives
 * the values in the order the constructor got them. Case 3 has its own constructor that stores
 * values in place, matching its branch, which reads second first. No type check happens at
 * construction; a value of the wrong class fails only inside run() with ClassCastException.
 */
package app.dispatch;

import loading.LoadResponseData;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.B6;
import com.inmobi.media.Ca;
import com.inmobi.media.Cd;
import com.inmobi.media.Mc;
import com.inmobi.media.Nd;
import com.inmobi.media.Pc;
import com.inmobi.media.Q0_2;
import com.inmobi.media.Q5;
import com.inmobi.media.Ya;
import com.inmobi.media.d8;
import com.inmobi.media.i2_2;
import com.inmobi.media.ic;
import com.inmobi.media.j8;
import com.inmobi.media.mc;
import com.inmobi.media.o2_2;
import com.inmobi.media.x2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.ironsource.c7;
import com.ironsource.d5;
import com.ironsource.el;
import com.ironsource.fn;
import com.ironsource.hl;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.q4;
import com.ironsource.q4$c;
import com.ironsource.sj;
import com.ironsource.vj;
import com.ironsource.vl;
import com.ironsource.w6;
import com.ironsource.w6$a;
import com.ironsource.wg;
import com.ironsource.x5;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;

import java.util.Map;

import org.json.JSONObject;

public final class MultiTypeDispatchTask implements Runnable {
    // selects the call made in run()
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Worked case: new MultiTypeDispatchTask(ca, b6, json, 0) puts b6 in third and json in second,
     * and case 0 then calls Ca.a(ca, b6, json).
     */
    public MultiTypeDispatchTask(Object first, Object second, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.third = second;
        this.second = third;
    }

    /**
     * Keeps second and third in place and fixes index 3, whose branch reads second before third.
     * Passing index 3 to the general constructor instead would cross the JSONObject and the Error
     * and fail the casts.
     */
    public MultiTypeDispatchTask(InMobiUnifiedIdInterface first, JSONObject second, Error third) {
        this.caseIndex = 3;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Cases 0 to 22 each name their own call. Any other index, negatives included, falls to
        // the WebView branch.
        switch (this.caseIndex) {
            case 0: {
                B6 localB6 = (B6) this.third;
                JSONObject localJson = (JSONObject) this.second;
                Ca.a((Ca) this.first, localB6, localJson);
                return;
            }
            case 1: {
                Cd localCd = (Cd) this.third;
                Context localContext = (Context) this.second;
                // first is a WebAssetCacheConfig from AdConfig, and the Cd instance travels as an
                // ordinary argument.
                Cd.a((AdConfig.WebAssetCacheConfig) this.first, localCd, localContext);
                return;
            }
            case 2: {
                Mc localMc = (Mc) this.third;
                InMobiAdRequestStatus localStatus = (InMobiAdRequestStatus) this.second;
                // first is a Q0_2 here, and the Mc instance from third is passed as the second
                // argument.
                Mc.a((Q0_2) this.first, localMc, localStatus);
                return;
            }
            case 3: {
                JSONObject localJson = (JSONObject) this.second;
                Error localError = (Error) this.third;
                Pc.b((InMobiUnifiedIdInterface) this.first, localJson, localError);
                return;
            }
            case 4: {
                loading.LoadResultCallback localCallback = (loading.LoadResultCallback) this.third;
                LoadResponseData localResponse = (LoadResponseData) this.second;
                // first must be a Q0_2, third a loading.LoadResultCallback and second a
                // LoadResponseData.
                Q0_2.a((Q0_2) this.first, localCallback, localResponse);
                return;
            }
            case 5: {
                Ya localYa = (Ya) this.third;
                Context localContext2 = (Context) this.second;
                Q5.a((Q5) this.first, localYa, localContext2);
                return;
            }
            case 6: {
                j8 local8 = (j8) this.third;
                ViewGroup localGroup = (ViewGroup) this.second;
                d8.a((d8) this.first, local8, localGroup);
                return;
            }
            case 7: {
                Map localMap = (Map) this.third;
                mc localMc2 = (mc) this.second;
                // first holds a String here rather than an owner object.
                ic.c((String) this.first, localMap, localMc2);
                return;
            }
            case 8: {
                o2_2 local8b = (o2_2) this.third;
                Handler localHandler = (Handler) this.second;
                // first is an i2_2, third the o2_2 instance and second a Handler.
                o2_2.a((i2_2) this.first, local8b, localHandler);
                return;
            }
            case 9: {
                ViewGroup localGroup2 = (ViewGroup) this.third;
                Nd localNd = (Nd) this.second;
                x2.a((x2) this.first, localGroup2, localNd);
                return;
            }
            case 10: {
                sj localSj = (sj) this.third;
                wg localWg = (wg) this.second;
                c7.b((c7) this.first, localSj, localWg);
                return;
            }
            case 11: {
                ImpressionData localImpressionData = (ImpressionData) this.second;
                // The ImpressionDataListener comes from third and is passed before the
                // ImpressionData from second.
                d5.b((d5) this.first, (ImpressionDataListener) this.third, localImpressionData);
                return;
            }
            case 12: {
                LevelPlayAdError localError2 = (LevelPlayAdError) this.third;
                el localEl = (el) this.second;
                el.q((LevelPlayAdInfo) this.first, localError2, localEl);
                return;
            }
            case 13: {
                AdapterNativeAdData localData = (AdapterNativeAdData) this.third;
                AdapterNativeAdViewBinder localBinder = (AdapterNativeAdViewBinder) this.second;
                fn.Q((fn) this.first, localData, localBinder);
                return;
            }
            case 14: {
                LevelPlayAdError localError3 = (LevelPlayAdError) this.third;
                LevelPlayAdInfo localInfo = (LevelPlayAdInfo) this.second;
                hl.i((hl) this.first, localError3, localInfo);
                return;
            }
            case 15: {
                hl localHl = (hl) this.third;
                // first is an Activity, third the hl instance and second a String.
                hl.q((Activity) this.first, localHl, (String) this.second);
                return;
            }
            case 16: {
                String source = (String) this.third;
                q4.d_2 localUpdater = (q4.d_2) this.second;
                // The static b lives in the class named q4$c and receives the q4 from first.
                q4$c.b((q4) this.first, source, localUpdater);
                return;
            }
            case 17: {
                Context ctx = (Context) this.third;
                InitListener listener = (InitListener) this.second;
                // first is the InitRequest and third the Context, followed by the InitListener
                // from second.
                vj.d((InitRequest) this.first, ctx, listener);
                return;
            }
            case 18: {
                LevelPlayInitRequest request = (LevelPlayInitRequest) this.third;
                // first is a Context, and the LevelPlayInitRequest from third precedes the
                // listener from second.
                vl.d((Context) this.first, request, (LevelPlayInitListener) this.second);
                return;
            }
            case 19: {
                View target = (View) this.third;
                View anchor = (View) this.second;
                // With the general constructor, (w6, a, b, 19) calls w6$a.b(w6, a, b), because a
                // lands in third and b in second.
                w6$a.b((w6) this.first, target, anchor);
                return;
            }
            case 20: {
                View target2 = (View) this.third;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.second;
                // third must be the View and second its FrameLayout.LayoutParams.
                x5.I((x5) this.first, target2, params);
                return;
            }
            case 21: {
                UnityAds.UnityAdsLoadError err = (UnityAds.UnityAdsLoadError) this.third;
                // The UnityAdsLoadError from third precedes the String from second.
                LoadOperationState.b((LoadOperationState) this.first, err, (String) this.second);
                return;
            }
            case 22: {
                UnityAds.UnityAdsInitializationError err2 = (UnityAds.UnityAdsInitializationError) this.third;
                // first is the initialization listener itself rather than an owner object.
                SdkProperties.a((IUnityAdsInitializationListener) this.first, err2,
                        (String) this.second);
                return;
            }
            default: {
                String json = (String) this.third;
                // The String in third and the ValueCallback in second go to WebView.a after the
                // WebView in first.
                WebView.a((WebView) this.first, json, (ValueCallback) this.second);
                return;
            }
        }
    }
}
