/*
 * Receives the result of the image load that InterstitialManager.showAd starts. On success it
 * records the entry and its image URL on the manager, sets state 4 (image ready), and sends an
 * ADREQUEST JSON description through AdRequestTask.
 */
package ads;

import app.ads.AdRequestTask;

import errors.LoadError;

import request.AdListener;

public final class AdLoadCallback implements AdListener {

    public final InterstitialManager owner;
    public final String adUrl;
    public final AdEntry ad;

    public AdLoadCallback(InterstitialManager owner,AdEntry ad, String adUrl) {
        this.owner = owner;
        this.ad = ad;
        this.adUrl = adUrl;
    }

    @Override
    public final void onAdLoaded(Object loaded) {
        owner.state = 4;
        owner.currentAd = ad;
        owner.currentUrl = adUrl;
        // The request names this app's package, the shown entry's gp package and the manager's
        // tag.
        new AdRequestTask(owner.activity, owner).execute(InterstitialManager.buildAdRequest("ADREQUEST", owner.activity.getPackageName(), ad.gpPackage, owner.tag));
    }

    @Override
    public final void onAdFailed(LoadError loadError) {
        if (owner.visibleActivity != null) {
            loadError.getMessage();
        }
    }
}
