// Stand-in for the Unity LevelPlay SDK class com.unity3d.mediation.banner.LevelPlayBannerAdView: only the members this app calls; an empty real View whose loadAd reports no fill on the main thread.
package com.unity3d.mediation.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdSize;

public class LevelPlayBannerAdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LevelPlayBannerAdViewListener listener;

    public LevelPlayBannerAdView(Context context, String adUnitId) {
        super(context);
    }

    public void setAdSize(LevelPlayAdSize size) {
    }

    public void setBannerListener(LevelPlayBannerAdViewListener listener) {
        this.listener = listener;
    }

    /**
     * Always fails with "No fill" here; the real view loads a banner.
     */
    public void loadAd() {
        mainHandler.post(() -> {
            if (listener != null) listener.onAdLoadFailed(new LevelPlayAdError("No fill"));
        });
    }

    public void destroy() {
        listener = null;
    }
}
