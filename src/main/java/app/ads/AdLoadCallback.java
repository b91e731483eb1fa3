package app.ads;

import android.graphics.drawable.Drawable;

import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

import errors.LoadError;

import request.AdListener;

import ui.BannerResizer;

/**
 * Connects image loading to the banner manager. Success shows the banner and reports an
 * impression, and failure resets the manager state.
 */
public final class AdLoadCallback implements AdListener
{
  public final BannerAdManager adHolder;
  public final HouseBanner adInfo;

  public AdLoadCallback(final BannerAdManager adHolder, final HouseBanner adInfo)
  {
    super();
    this.adHolder = adHolder;
    this.adInfo = adInfo;
  }

  @Override
  public void onAdLoaded(final Object resource)
  {
    final Drawable drawable = (Drawable)resource;
    // currentBanner must be set before state becomes 4 and before the impression request below,
    // which reads its gpPackage.
    adHolder.currentBanner = adInfo;
    final int intrinsicWidth = drawable.getIntrinsicWidth();
    final int intrinsicHeight = drawable.getIntrinsicHeight();
    final MainActivity activity = adHolder.visibleActivity;
    if (activity != null) {
      // Resizing touches views, so it is posted to the UI thread. It is skipped when visibleActivity is
      // null, but the impression is still reported.
      activity.runOnUiThread(new BannerResizer(activity, intrinsicHeight, intrinsicWidth));
    }
    adHolder.state = 4;
    new AdRequestTask(adHolder.activity, adHolder).execute(new String[] { BannerAdManager.buildRequestJson("ADIMPRESSION", adHolder.activity.getPackageName(), adHolder.currentBanner.gpPackage, adHolder.placement) });
    adHolder.scheduleRefresh();
  }

  @Override
  public void onAdFailed(final LoadError loadError)
  {
    loadError.getMessage();
    // The pending action runs before the new state is chosen.
    adHolder.runPendingAction();
    // Coming from state 5, the state drops back to 4 and currentBanner is left unchanged, so the
    // previous banner stays clickable. Any other state returns to 1.
    if (adHolder.state == 5) {
      adHolder.state = 4;
      return;
    }
    adHolder.state = 1;
  }
}
