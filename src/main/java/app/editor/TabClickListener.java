/*
 * Click handler for one grave option: saves its index in prefs, sets the 16 option thumbnails so
 * only the clicked one shows its selected layer, and starts a BackgroundTask of kind 0 for the
 * background view on a new thread.
 */
package app.editor;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalbedex.deathdatecalculator.graveeditor.R;
import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

import rendering.BackgroundTask;

public final class TabClickListener implements View.OnClickListener {
  public final int index;

  public final MainActivity activity;

  public TabClickListener(final MainActivity activity, final int index) {
    super();
    this.activity = activity;
    this.index = index;
  }

  @Override
  public final void onClick(final View view) {
    // This putInt takes the value first and the key second.
    activity.prefs.putInt(this.index, "deathdate.editorCustomizeGrabeIndex");

    // Highlights the selected option and dims the other ones.
    for (int option = 0; option < 16; ++option) {
      // Expects the container to hold at least 16 RelativeLayout children, each with an ImageView
      // first whose drawable is a LayerDrawable with both layer ids.
      final LayerDrawable layers = (LayerDrawable) ((ImageView) ((RelativeLayout) activity.graveOptionsContainer.getChildAt(option)).getChildAt(0)).getDrawable();
      final GradientDrawable normalLayer = (GradientDrawable) layers.findDrawableByLayerId(R.id.outer_photo);
      final GradientDrawable selectedLayer = (GradientDrawable) layers.findDrawableByLayerId(R.id.inner_photo);
      if (this.index == option) {
        selectedLayer.setAlpha(255);
        normalLayer.setAlpha(0);
      } else {
        selectedLayer.setAlpha(0);
        normalLayer.setAlpha(255);
      }
    }

    // Each click starts its own thread, so this work stays off the UI thread.
    new Thread(new BackgroundTask(activity.backgroundView, 0)).start();
  }
}
