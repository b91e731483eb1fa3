/*
 * Runs one MainActivity step: kind 0 calls onClickNext with no view, and any other kind shows the
 * grave card only while the view flipper still shows child 3.
 */
package app.editor;

import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

public final class DelayedStepRunnable implements Runnable {
  public final int kind;
  public final MainActivity activity;

  public DelayedStepRunnable(final MainActivity activity, final int kind) {
    super();
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        this.activity.onClickNext(null);
        break;
      default:
        if (activity.viewFlipper.getDisplayedChild() == 3) {
          activity.showGraveCard();
        }
        break;
    }
  }
}
