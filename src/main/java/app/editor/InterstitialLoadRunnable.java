/*
 * Runnable form of the interstitial load check for the activity held by an ActivityHolder, so the
 * check can be handed to anything that runs a Runnable.
 */
package app.editor;

import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

public final class InterstitialLoadRunnable implements Runnable {
  public final int kind;
  public final ActivityHolder holder;

  public InterstitialLoadRunnable(final ActivityHolder holder, final int kind) {
    super();
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public final void run() {
    // Both kinds call MainActivity.loadInterstitialIfNeeded for the holder's activity.
    switch (this.kind) {
      case 0:
        MainActivity.loadInterstitialIfNeeded(this.holder.activity);
        break;
      default:
        MainActivity.loadInterstitialIfNeeded(this.holder.activity);
        break;
    }
  }
}
