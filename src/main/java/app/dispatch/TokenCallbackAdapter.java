/*
 * Adapts a single target to two callback interfaces. A successful task result goes to e1_2.a with
 * the target cast to d1_2, and a ready token goes to UnityAdsAdapter.a with the target cast to
 * BiddingDataCallback.
 */
package app.dispatch;

import com.google.android.gms.tasks.OnSuccessListener;
import com.inmobi.media.d1_2;
import com.inmobi.media.e1_2;
import com.ironsource.adapters.unityads.UnityAdsAdapter;
import com.ironsource.mediationsdk.bidding.BiddingDataCallback;
import com.unity3d.ads.IUnityAdsTokenListener;

public final class TokenCallbackAdapter implements OnSuccessListener, IUnityAdsTokenListener {
    public final Object target;

    public TokenCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        e1_2.a((d1_2) this.target, result);
    }

    @Override
    public void onUnityAdsTokenReady(String token) {
        UnityAdsAdapter.a((BiddingDataCallback) this.target, token);
    }
}
