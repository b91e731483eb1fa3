package ads;

import android.graphics.drawable.Drawable;

import app.ads.AdRequestTask;

import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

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
        Drawable drawable = (Drawable) loaded;
        owner.state = 4;
        owner.currentAd = ad;
        owner.currentUrl = adUrl;
        AdRequestTask task = new AdRequestTask(owner.activity, owner);
        task.execute(InterstitialManager.buildAdRequest("ADREQUEST", ((MainActivity) owner.activity).getPackageName(), ad.gpPackage, owner.tag));
    }

    @Override
    public final void onAdFailed(LoadError loadError) {
        if (owner.visibleActivity != null) {
            loadError.getMessage();
        }
    }
}
