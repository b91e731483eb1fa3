package ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

/**
 * Run on the UI thread when a house banner image has loaded: the banner slot takes the screen's
 * width and the height that keeps the image's proportions, and is shown.
 */
public final class BannerResizer implements Runnable {
    public final MainActivity activity;
    public final int height;
    public final int width;

    public BannerResizer(MainActivity activity, int height, int width) {
        this.activity = activity;
        this.height = height;
        this.width = width;
    }

    @Override
    public final void run() {
        FrameLayout slot = activity.bannerContainer;
        // Without a banner slot there is nothing to size or show.
        if (slot == null) {
            return;
        }
        ViewGroup.LayoutParams params = slot.getLayoutParams();
        // A zero or negative size, or missing params, leaves the slot's height alone, but it is
        // still shown.
        if (params != null && width > 0 && height > 0) {
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            // The product is taken in long so it cannot overflow. A 40×10 image on a 1080 px
            // screen gives 270.
            params.height = (int) ((long) screenWidth * height / width);
            slot.setLayoutParams(params);
        }
        slot.setVisibility(View.VISIBLE);
    }
}
