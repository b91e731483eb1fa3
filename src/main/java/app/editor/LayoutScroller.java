/*
 * One-shot layout listener that, once the grave options scroll view has been laid out, scrolls it
 * horizontally so option number step sits roughly centered.
 */
package app.editor;

import android.view.ViewTreeObserver;

import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

public final class LayoutScroller implements ViewTreeObserver.OnGlobalLayoutListener {
  public final MainActivity activity;

  public final int offset, step;

  public LayoutScroller(final MainActivity activity, final int offset, final int step) {
    super();
    this.activity = activity;
    this.offset = offset;
    this.step = step;
  }

  @Override
  public final void onGlobalLayout() {
    // The item width comes from the view's height scaled by a fixed fraction, truncated to an int.
    final int itemSize = (int) ((float) activity.graveOptionsScroll.getHeight() * 0.70621467F);

    // Each item spans itemSize plus offset on both sides; taking away half the leftover width
    // centers item step. With height 100 itemSize is 70; with offset 5 and width 400, step 4 gives
    // 80*4 − 165 = 155, while step 2 gives −5, so no scroll.
    final int scrollX = (itemSize + this.offset * 2) * this.step - (this.activity.graveOptionsScroll.getWidth() - itemSize) / 2;
    if (scrollX > 0) {
      this.activity.graveOptionsScroll.scrollTo(scrollX, 0);
    }

    // Removing itself makes this run once; otherwise every later layout pass would scroll the view
    // again.
    this.activity.graveOptionsScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }
}
