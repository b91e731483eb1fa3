/*
 * Touch handler that hides the keyboard for the touched view; both kinds do the same thing.
 * Returning false leaves the event unconsumed, so the view's own touch handling still runs.
 */
package app.editor;

import android.view.MotionEvent;
import android.view.View;

import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

public final class TouchListener implements View.OnTouchListener {
  public final int kind;
  public final MainActivity activity;

  public TouchListener(final MainActivity activity, final int kind) {
    super();
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(final View view, final MotionEvent motionEvent) {
    switch (this.kind) {
      case 0:
        if (view != null) {
          this.activity.hideKeyboard(view);
        }
        break;
      default:
        if (view != null) {
          this.activity.hideKeyboard(view);
        }
    }

    return false;
  }
}
