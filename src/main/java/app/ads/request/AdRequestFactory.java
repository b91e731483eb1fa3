/*
 * Builds AdMob ad requests that all carry the same request agent and adapter extras, and
 * optionally an ad string.
 */
package app.ads.request;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import config.RequestAgent;

public final class AdRequestFactory {

    /**
     * Must be assigned before any build call, because createBuilder reads its agent.
     */
    public RequestAgent requestAgent;

    public final AdRequest buildRequest() {
        return createBuilder().build();
    }

    public final AdRequest buildRequestWithAdString(String adString) {
        // An empty ad string falls back to the plain request, and a null one throws.
        if (adString.isEmpty()) {
            return buildRequest();
        } else {
            return createBuilder().setAdString(adString).build();
        }
    }

    public final AdRequest.Builder createBuilder() {
        // Each call starts a fresh builder, so separate requests share no builder state.
        AdRequest.Builder builder = new AdRequest.Builder().setRequestAgent(this.requestAgent.agent);
        Class<AdMobAdapter> cls = AdMobAdapter.class;
        // Extras passed to the AdMob adapter with every request
        Bundle bundle = new Bundle();
        bundle.putString("query_info_type", "requester_type_5");
        return builder.addNetworkExtrasBundle(cls, bundle);
    }
}
