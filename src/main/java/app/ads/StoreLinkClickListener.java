/*
 * Opens a store page for a promoted app when an ad view is clicked, then closes or reports the ad.
 * One listener serves two callers, chosen by type: a nonzero type treats target as an
 * InterstitialActivity and ends by dismissing it, while type 0 treats target as a BannerAdManager
 * and ends by sending an ADCLICKED request and setting paused. Both paths walk the first four
 * entries of StorePriority.order and try a store only if StoreAvailability reports it and the ad
 * carries a usable id. They open storeAvailability.fallbackUrl when no store link starts.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import ads.AdEntry;
import ads.StorePriority;

import com.zalbedex.ads.interstitial.InterstitialActivity;
import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

public final class StoreLinkClickListener implements View.OnClickListener
{
  /**
   * Decides how target is cast in onClick: 0 means BannerAdManager and any other value
   * InterstitialActivity. A mismatched pair fails with ClassCastException only at click time.
   */
  public final int type;
  public final Object target;

  public StoreLinkClickListener(final Object target, final int type)
  {
    super();
    this.type = type;
    this.target = target;
  }

  @Override
  public void onClick(final View view)
  {
    // Interstitial path. It always ends by dismissing the activity with code 2, whether a store
    // link opened, the fallback ran, or nothing could be started.
    if (0 != this.type)
    {
      final InterstitialActivity activity = (InterstitialActivity)this.target;
      // Availability and the ad entry are read from the activity's fields at click time, not
      // captured when the listener was built.
      final StoreAvailability storeAvailability = activity.storeAvailability;
      final AdEntry entry = activity.adEntry;
      // Each entry is a store code: 0 checks hasPlayStore, 1 hasSamsungStore, 2 hasAmazonStore and
      // 3 hasHuaweiStore; any other code matches no branch and is skipped. For example, with order
      // {2,0,1,3} and only hasPlayStore true, i=0 skips code 2 and i=1 tries the gpPackage links.
      final int[] storePreferenceOrder = StorePriority.order;

      // Try each store in preference order; the fallback URL is opened only when none succeeds.
      storeOpened:
      {
        // Only indices 0 to 3 are read, so the order array must hold at least four entries or this
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 4; ++i)
        {
          final int store = storePreferenceOrder[i];
          if (store == 0 && storeAvailability.hasPlayStore)
          {
            final String s = entry.gpPackage;
            // A null id, or one shorter than three characters, skips this store and moves on to
            // the next preference.
            if ((s != null) && (s.length() >= 3))
            {
              final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + s));
              // The store's own app scheme is tried first. Among the activities that resolve it,
              // the first that belongs to the store package is pinned as the component, so no
              // other handler or chooser takes the link. This startActivity is not wrapped in a
              // try, so a failure here propagates out of onClick.
              for (final ResolveInfo resolveInfo : activity.getPackageManager().queryIntentActivities(intent, 0)) {
                if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending"))
                {
                  final ComponentName component = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                  // addFlags keeps any flags already on the intent and adds these to them.
                  intent.addFlags(337641472);
                  intent.setComponent(component);
                  activity.startActivity(intent);
                  break storeOpened;
                }
              }
              // Reached when no store-owned activity resolves the app scheme. The web page for the
              // same id is tried next; if nothing handles it, the ActivityNotFoundException is
              // swallowed and the loop continues with the next store.
              final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + s));
              intent2.addFlags(337641472);
              try {
                activity.startActivity(intent2);
                break storeOpened;
              } catch (final ActivityNotFoundException ex) {}
            }
          }
          else if (store == 1 && storeAvailability.hasSamsungStore)
          {
            final String s = entry.ssPackage;
            if ((s != null) && (s.length() >= 3))
            {
              final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("samsungapps://ProductDetail/" + s));
              for (final ResolveInfo resolveInfo : activity.getPackageManager().queryIntentActivities(intent, 0)) {
                // Either of the two Samsung store packages is accepted as the handler, matching
                // how hasSamsungStore is computed.
                if ((resolveInfo.activityInfo.applicationInfo.packageName.equals("com.sec.android.app.sns3")) || (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.sec.android.app.samsungapps")))
                {
                  final ComponentName component = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                  intent.addFlags(337641472);
                  intent.setComponent(component);
                  activity.startActivity(intent);
                  break storeOpened;
                }
              }
              final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("http://apps.samsung.com/appquery/appDetail.as?appId=" + s));
              intent2.addFlags(337641472);
              try {
                activity.startActivity(intent2);
                break storeOpened;
              } catch (final ActivityNotFoundException ex) {}
            }
          }
          else if (store == 2 && storeAvailability.hasAmazonStore)
          {
            final String s = entry.amPackage;
            if ((s != null) && (s.length() >= 3))
            {
              final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("amzn://apps/android?p=" + s));
              for (final ResolveInfo resolveInfo : activity.getPackageManager().queryIntentActivities(intent, 0)) {
                // Only an activity in the one Amazon store package is accepted for the app scheme.
                if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.amazon.mShop.android"))
                {
                  final ComponentName component = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                  intent.addFlags(337641472);
                  intent.setComponent(component);
                  activity.startActivity(intent);
                  break storeOpened;
                }
              }
              final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + s));
              intent2.addFlags(337641472);
              try {
                activity.startActivity(intent2);
                break storeOpened;
              } catch (final ActivityNotFoundException ex) {}
            }
          }
          else if (store == 3 && storeAvailability.hasHuaweiStore)
          {
            final String amPackage = entry.amPackage;
            final String hsPackage = entry.hsPackage;
            // This block is entered when either id is present. The app link is built from
            // amPackage and the web link from hsPackage, so each link carries only its own id.
            if ((hsPackage != null) || ((amPackage != null) && (amPackage.length() >= 3)))
            {
              final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("appmarket://details?id=" + amPackage));
              for (final ResolveInfo resolveInfo : activity.getPackageManager().queryIntentActivities(intent, 0)) {
                if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.huawei.appmarket"))
                {
                  final ComponentName component = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                  intent.addFlags(337641472);
                  intent.setComponent(component);
                  activity.startActivity(intent);
                  break storeOpened;
                }
              }
              final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://appgallery.cloud.huawei.com/marketshare/app/" + hsPackage));
              intent2.addFlags(337641472);
              try {
                activity.startActivity(intent2);
                break storeOpened;
              } catch (final ActivityNotFoundException ex) {}
            }
          }
        }
        // Reached only when the loop finishes without a break, meaning no store link started. That
        // includes the case where every store is unavailable or lacks an id.
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(storeAvailability.fallbackUrl));
        // setFlags replaces all flags on the intent, unlike the addFlags calls on the store
        // intents. A missing handler is ignored here, so a click can end with nothing opened.
        intent.setFlags(402653184);
        try
        {
          activity.startActivity(intent);
        }
        catch (final ActivityNotFoundException e) {}
      }
      // Runs after a store link or the fallback, because break storeOpened leaves only the
      // labelled block, not the if.
      activity.dismiss(2);
      return;
    }

    // Banner path, reached only when type is 0.
    final BannerAdManager manager = (BannerAdManager)this.target;
    // A click counts only while a banner is shown, meaning state 4 as set by
    // AdLoadCallback.onAdLoaded. Otherwise the click does nothing and no click is reported.
    if ((manager.state == 4) && (manager.currentBanner != null))
    {
      final HouseBanner banner = manager.currentBanner;
      final MainActivity activity = manager.activity;

      // Banner clicks try the stores in StorePriority.order, which must hold at least four
      // entries.
      final int[] storePreferenceOrder = StorePriority.order;
      final StoreAvailability storeAvailability = manager.storeAvailability;

      // Try each store in preference order; the fallback URL is opened only when none succeeds.
      storeOpened:
      {
        for (int i = 0; i < 4; ++i)
        {
          final int store = storePreferenceOrder[i];
          if (store == 0 && storeAvailability.hasPlayStore)
          {
            // Same per-store logic as the interstitial path, but the ids come from the manager's
            // current HouseBanner instead of an AdEntry.
            final String s = banner.gpPackage;
            if ((s != null) && (s.length() >= 3))
            {
              final Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + s));
              for (final ResolveInfo resolveInfo : activity.getPackageManager().queryIntentActivities(intent3, 0)) {
                if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending"))
                {
                  final ComponentName component = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                  intent3.addFlags(337641472);
                  intent3.setComponent(component);
                  activity.startActivity(intent3);
                  break storeOpened;
                }
              }
              final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + s));
              intent2.addFlags(337641472);
              try
              {
                activity.startActivity(intent2);
                break storeOpened;
              }
              catch (final ActivityNotFoundException ex) {}
            }
          }
          else if (store == 1 && storeAvailability.hasSamsungStore)
          {
            final String s = banner.ssPackage;
            if ((s != null) && (s.length() >= 3))
            {
              final Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse("samsungapps://ProductDetail/" + s));
              for (final ResolveInfo resolveInfo : activity.getPackageManager().queryIntentActivities(intent3, 0)) {
                // As on the interstitial path, either Samsung store package may handle the app
                // scheme.
                if ((resolveInfo.activityInfo.applicationInfo.packageName.equals("com.sec.android.app.sns3")) || (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.sec.android.app.samsungapps")))
                {
                  final ComponentName component = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                  intent3.addFlags(337641472);
                  intent3.setComponent(component);
                  activity.startActivity(intent3);
                  break storeOpened;
                }
              }
              final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("http://apps.samsung.com/appquery/appDetail.as?appId=" + s));
              intent2.addFlags(337641472);
              try
              {
                activity.startActivity(intent2);
                break storeOpened;
              }
              catch (final ActivityNotFoundException ex) {}
            }
          }
          else if (store == 2 && storeAvailability.hasAmazonStore)
          {
            final String s = banner.amPackage;
            if ((s != null) && (s.length() >= 3))
            {
              final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("amzn://apps/android?p=" + s));
              // The app-scheme intent is pinned only to the single Amazon store package; otherwise
              // the web link for the same id is tried.
              for (final ResolveInfo resolveInfo : activity.getPackageManager().queryIntentActivities(intent2, 0)) {
                if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.amazon.mShop.android"))
                {
                  final ComponentName component = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                  intent2.addFlags(337641472);
                  intent2.setComponent(component);
                  activity.startActivity(intent2);
                  break storeOpened;
                }
              }
              final Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + s));
              intent3.addFlags(337641472);
              try
              {
                activity.startActivity(intent3);
                break storeOpened;
              }
              catch (final ActivityNotFoundException ex) {}
            }
          }
          else if (store == 3 && storeAvailability.hasHuaweiStore)
          {
            final String s = banner.amPackage;
            final String hsPackage = banner.hsPackage;
            if ((hsPackage != null) || ((s != null) && (s.length() >= 3)))
            {
              // As on the interstitial path, the app link uses the banner's amPackage and the web
              // link its hsPackage.
              final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("appmarket://details?id=" + s));
              for (final ResolveInfo resolveInfo : activity.getPackageManager().queryIntentActivities(intent2, 0)) {
                if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.huawei.appmarket"))
                {
                  final ComponentName component = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                  intent2.addFlags(337641472);
                  intent2.setComponent(component);
                  activity.startActivity(intent2);
                  break storeOpened;
                }
              }
              final Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse("https://appgallery.cloud.huawei.com/marketshare/app/" + hsPackage));
              intent3.addFlags(337641472);
              try
              {
                activity.startActivity(intent3);
                break storeOpened;
              }
              catch (final ActivityNotFoundException ex) {}
            }
          }
        }
        // Same fallback as on the interstitial path; the click below is still reported even when
        // no activity handles this URL.
        final Intent fallbackIntent = new Intent("android.intent.action.VIEW", Uri.parse(storeAvailability.fallbackUrl));
        fallbackIntent.setFlags(402653184);
        try
        {
          activity.startActivity(fallbackIntent);
        }
        catch (final ActivityNotFoundException e) {}
      }
      // The click is reported after the navigation attempt, keyed by the banner's gpPackage and
      // the manager's placement.
      new AdRequestTask(activity, manager).execute(new String[] { BannerAdManager.buildRequestJson("ADCLICKED", manager.activity.getPackageName(), manager.currentBanner.gpPackage, manager.placement) });
      // Set only after a click handled in state 4 with a banner present; ignored clicks leave
      // paused unchanged.
      manager.paused = true;
    }
  }
}
