// Stand-in for the Unity LevelPlay SDK class com.unity3d.mediation.interstitial.LevelPlayInterstitialAd: only the members this app calls; loadAd reports no fill on the main thread, never ready.
package com.unity3d.mediation.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdError;

public class LevelPlayInterstitialAd {
    private LevelPlayInterstitialAdListener listener;

    public LevelPlayInterstitialAd(String adUnitId) {
    }

    public void setListener(LevelPlayInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoadFailed(new LevelPlayAdError("No fill"));
        });
    }

    /**
     * Always false here; the real SDK returns true once an ad has loaded.
     */
    public boolean isAdReady() {
        return false;
    }

    public void showAd(Activity activity) {
    }
}
