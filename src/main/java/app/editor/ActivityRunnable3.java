package app.editor;

import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

public final class ActivityRunnable3 implements Runnable {
  public final int kind;
  public final ActivityHolder listener;

  public ActivityRunnable3(final ActivityHolder holder, final int kind) {
    super();
    this.kind = kind;
    this.listener = holder;
  }

  @Override
  public final void run() {
    // Both kinds call MainActivity.loadInterstitialIfNeeded for the holder's activity.
    switch (this.kind) {
      case 0:
        MainActivity.loadInterstitialIfNeeded(this.listener.activity);
        break;
      default:
        MainActivity.loadInterstitialIfNeeded(this.listener.activity);
        break;
    }
  }
}
