package app.editor;

import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

public final class ActivityRunnable implements Runnable {
  public final int kind;
  public final MainActivity activity;

  public ActivityRunnable(final MainActivity activity, final int kind) {
    super();
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Kind 0 empties and hides the banner slot (8 is View.GONE). Any other kind empties it and
    // reports a failed banner.
    switch (this.kind) {
      case 0:
        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.setVisibility(8);
        break;
      default:
        activity.bannerContainer.removeAllViews();
        activity.bannerController.showBanner();
        break;
    }
  }
}
