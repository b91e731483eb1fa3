/*
 * Receives LevelPlay initialization and banner callbacks for MainActivity. A successful init
 * creates the interstitial and banner ads, inserts the banner into the activity's banner
 * container, attaches listeners and starts loading both. A failed init or a failed banner load
 * posts ActivityRunnable kind 1 to the UI thread, and a loaded banner posts BannerLoadedRunnable.
 * The click, expand, collapse, display and leave callbacks do nothing.
 */
package app.editor;

import android.widget.FrameLayout;

import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayAdSize;
import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;

public final class AdEventListener implements LevelPlayInitListener, LevelPlayBannerAdViewListener {
    public final MainActivity activity;

    public AdEventListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    public void onAdClicked(final LevelPlayAdInfo levelPlayAdInfo) {
    }

    public void onAdCollapsed(final LevelPlayAdInfo levelPlayAdInfo) {
    }

    public void onAdDisplayFailed(final LevelPlayAdInfo levelPlayAdInfo, final LevelPlayAdError levelPlayAdError) {
    }

    public void onAdDisplayed(final LevelPlayAdInfo levelPlayAdInfo) {
    }

    public void onAdExpanded(final LevelPlayAdInfo levelPlayAdInfo) {
    }

    public void onAdLeftApplication(final LevelPlayAdInfo levelPlayAdInfo) {
    }

    public void onAdLoadFailed(final LevelPlayAdError levelPlayAdError) {
        // Views may only be changed on the UI thread, hence runOnUiThread.
        activity.runOnUiThread(new ActivityRunnable(activity, 1));
    }

    public void onAdLoaded(final LevelPlayAdInfo levelPlayAdInfo) {
        this.activity.runOnUiThread(new BannerLoadedRunnable(this, 7));
    }

    public void onInitFailed(LevelPlayInitError levelPlayInitError) {
        // Asks MainActivity to load an interstitial if it needs one, then updates the banner slot
        // on the UI thread.
        MainActivity.loadInterstitialIfNeeded(activity);

        activity.runOnUiThread(new ActivityRunnable(activity, 1));
    }

    public void onInitSuccess(LevelPlayConfiguration configuration) {

        // Interstitial events go to an ActivityHolder that wraps the activity.
        activity.interstitialAd = new LevelPlayInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
        activity.interstitialAd.setListener(new ActivityHolder(activity));

        activity.bannerAd = new LevelPlayBannerAdView(activity, "YOUR_BANNER_AD_UNIT_ID");
        // Prefers an adaptive size for the activity and falls back to the standard BANNER size
        // when none is returned.
        LevelPlayAdSize adSize = LevelPlayAdSize.createAdaptiveAdSize(activity);
        if (adSize != null) {
            activity.bannerAd.setAdSize(adSize);
        } else {
            activity.bannerAd.setAdSize(LevelPlayAdSize.BANNER);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Index 0 puts the banner first in the container, at full width and wrapped height.
        activity.bannerContainer.addView(activity.bannerAd, 0, layoutParams);
        // A new listener of this same class receives the banner's load results.
        activity.bannerAd.setBannerListener(new AdEventListener(activity));

        // Loading starts only after the listeners are set, so the load results reach them.
        if (activity.interstitialAd != null) activity.interstitialAd.loadAd();
        if (activity.bannerAd != null) activity.bannerAd.loadAd();
    }
}
