/*
 * Records which of four store apps the device's PackageManager knows, plus a fallback URL, so that
 * StoreLinkClickListener can decide which store links to try. The constructor fills every flag
 * through one of two static helpers chosen by variant. Each helper asks the PackageManager for the
 * named package and turns a lookup failure into false.
 */
package app.ads;

import android.app.Activity;
import android.content.pm.PackageManager;

public final class StoreAvailability
{
  public static StoreAvailability primaryInstance;
  public static StoreAvailability secondaryInstance;
  public final boolean hasAmazonStore;
  public final boolean hasHuaweiStore;
  public final boolean hasPlayStore;
  public final boolean hasSamsungStore;
  public final String fallbackUrl;

  /**
   * Variant 1 routes every check through isPackageAvailable, and any other value, including 0,
   * uses isPackageInstalled. Both helpers run the same lookup, so the flags come out alike either
   * way.
   */
  public StoreAvailability(final Activity activity, final String fallbackUrl, final int variant)
  {
    super();
    switch (variant)
    {
      case 1:
        this.hasPlayStore = isPackageAvailable("com.android.vending", activity);
        this.hasAmazonStore = isPackageAvailable("com.amazon.mShop.android", activity);
        // The Samsung flag is true if either of two store packages is found; the second lookup
        // runs only when the first fails.
        this.hasSamsungStore = ((isPackageAvailable("com.sec.android.app.sns3", activity)) || (isPackageAvailable("com.sec.android.app.samsungapps", activity)));
        this.hasHuaweiStore = isPackageAvailable("com.huawei.appmarket", activity);
        this.fallbackUrl = fallbackUrl;
        break;
      default:
        this.hasPlayStore = isPackageInstalled("com.android.vending", activity);
        this.hasAmazonStore = isPackageInstalled("com.amazon.mShop.android", activity);
        this.hasSamsungStore = ((isPackageInstalled("com.sec.android.app.sns3", activity)) || (isPackageInstalled("com.sec.android.app.samsungapps", activity)));
        this.hasHuaweiStore = isPackageInstalled("com.huawei.appmarket", activity);
        this.fallbackUrl = fallbackUrl;
        break;
    }
  }

  public static boolean isPackageInstalled(final String packageName, final Activity activity)
  {
    // Names of three characters or fewer are rejected without a lookup, so "abc" gives false.
    if (3 >= packageName.length()) {
      return false;
    }

    final PackageManager packageManager = activity.getPackageManager();
    try
    {
      // An unknown package makes getPackageInfo throw NameNotFoundException, which becomes false;
      // any other exception propagates to the caller.
      packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
    }
    catch (final PackageManager.NameNotFoundException e)
    {
      return false;
    }
    return true;
  }

  public static boolean isPackageAvailable(final String packageName, final Activity activity)
  {
    // Same length guard as isPackageInstalled, so both helpers answer alike for the same name.
    if (3 >= packageName.length()) {
      return false;
    }

    final PackageManager packageManager = activity.getPackageManager();
    try
    {
      packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
    }
    catch (final PackageManager.NameNotFoundException e)
    {
      return false;
    }
    return true;
  }
}
