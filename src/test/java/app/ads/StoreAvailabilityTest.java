/*
 * Checks with Robolectric how StoreAvailability reads which store apps are installed. Two store
 * packages are registered with the shadow package manager and the other two stores are left out.
 * Both variants must report the same four flags.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreAvailabilityTest {

    @Test
    public void seesInstalledStoresOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo play = new PackageInfo();
        play.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).installPackage(play);
        PackageInfo samsung = new PackageInfo();
        samsung.packageName = "com.sec.android.app.samsungapps";
        shadowOf(activity.getPackageManager()).installPackage(samsung);

        // The variant number does not change which stores are found.
        for (int variant : new int[] {0, 1}) {
            StoreAvailability stores = new StoreAvailability(activity, "https://example.org", variant);
            assertTrue(stores.hasPlayStore);
            assertTrue(stores.hasSamsungStore);
            assertFalse(stores.hasAmazonStore);
            assertFalse(stores.hasHuaweiStore);
        }
        // A package named abc is installed, yet both lookups answer false for it.
        PackageInfo shortName = new PackageInfo();
        shortName.packageName = "abc";
        shadowOf(activity.getPackageManager()).installPackage(shortName);
        assertFalse(StoreAvailability.isPackageInstalled("abc", activity));
        assertFalse(StoreAvailability.isPackageAvailable("abc", activity));
    }
}
