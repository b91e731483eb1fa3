package app.editor;

import android.content.SharedPreferences;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

/**
 * Holds the activity for BackgroundView while the calculation runs, and listens to the LevelPlay
 * interstitial. A failed load or show falls back to preloading a house interstitial; a closed ad
 * is handled as MainActivity.onActivityResult handles a house ad result.
 */
public final class ActivityHolder implements LevelPlayInterstitialAdListener {
  public final MainActivity activity;

  public ActivityHolder(final MainActivity activity) {
    super();
    this.activity = activity;
  }

  /**
   * Load and display events need no action here.
   */
  public void onAdLoaded(final LevelPlayAdInfo info) {
  }

  public void onAdLoadFailed(final LevelPlayAdError error) {
    // Posted to the UI thread; kinds 0 and 1 both load a house interstitial if one is needed.
    activity.runOnUiThread(new InterstitialLoadRunnable(this, 0));
  }

  public void onAdDisplayed(final LevelPlayAdInfo info) {
  }

  public void onAdDisplayFailed(final LevelPlayAdError error, final LevelPlayAdInfo info) {
    activity.runOnUiThread(new InterstitialLoadRunnable(this, 1));
  }

  /**
   * Loads the next interstitial, saves the time that gates the five-minute cooldown, and
   * restarts when the ad was shown from Start over.
   */
  public void onAdClosed(final LevelPlayAdInfo info) {
    // A null ad skips the reload, but the time below is still recorded.
    if (activity.interstitialAd != null) {
      activity.interstitialAd.loadAd();
    }
    SharedPreferences.Editor editor = activity.prefs.sharedPreferences.edit();
    editor.putLong("deathdate.lastTimeAdDisplayed", System.currentTimeMillis());
    editor.commit();
    // The flag is cleared before the restart, so a later close does not restart again.
    if (activity.showingInterstitial) {
      activity.showingInterstitial = false;
      activity.restartActivity();
    }
  }
}
