package app.editor;

import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

import java.util.TimerTask;

/**
 * Scheduled by showResultScreen: on the UI thread, shows the LevelPlay interstitial when it is
 * ready, else the house interstitial (which shows only when one is loaded).
 */
public final class ShowAdTask extends TimerTask {
  public final MainActivity activity;

  public ShowAdTask(final MainActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void run() {
    // A TimerTask runs on the timer's thread, and ads and views must be handled on the UI thread.
    activity.runOnUiThread(() -> {
      // The activity may have finished during the delay; nothing is shown then.
      if (activity.isFinishing()) {
        return;
      }
      if (activity.interstitialAd != null && activity.interstitialAd.isAdReady()) {
        activity.interstitialAd.showAd(activity);
      } else if (activity.adHelper != null) {
        activity.adHelper.showInterstitial();
      }
    });
  }
}
