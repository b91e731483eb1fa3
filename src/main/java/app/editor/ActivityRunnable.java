package app.editor;

import android.view.View;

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
    // Kind 0 empties and hides the banner slot. Any other kind empties it and
    // reports a failed banner.
    switch (this.kind) {
      case 0:
        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.setVisibility(View.GONE);
        break;
      default:
        activity.bannerContainer.removeAllViews();
        activity.bannerController.showBanner();
        break;
    }
  }
}
