/*
 * Static wrappers over Android platform queries: extension versions, window insets by type,
 * process exit records and system bar behavior. Each method makes one platform call and returns
 * its result unchanged.
 */
package app.dispatch;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class PlatformQueryHelper {
    public static int getSdkExtensionVersion() {
        int extensionVersion = SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
        return extensionVersion;
    }

    public static Insets getSystemGesturesInsets(WindowInsets insets) {
        Insets gestureInsets = insets.getInsets(WindowInsets.Type.systemGestures());
        return gestureInsets;
    }

    public static List getHistoricalExitReasons(ActivityManager manager) {
        // A null package means the caller's own packages, and the zero pid and zero limit mean
        // every matching record, with no cap.
        List historicalExitReasons = manager.getHistoricalProcessExitReasons(null, 0, 0);
        return historicalExitReasons;
    }

    public static List getHistoricalExitReasonsForPackage(ActivityManager manager, String packageName) {
        // The same query, narrowed to packageName and capped at 10 records for any pid.
        List historicalExitReasons = manager.getHistoricalProcessExitReasons(packageName, 0, 10);
        return historicalExitReasons;
    }

    public static void setTransientBarsBySwipe(WindowInsetsController controller) {
        // Hidden system bars reappear temporarily on a swipe and then hide again, rather than
        // staying shown.
        controller.setSystemBarsBehavior(
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static Insets getDisplayCutoutInsets(WindowInsets insets) {
        Insets cutoutInsets = insets.getInsets(WindowInsets.Type.displayCutout());
        return cutoutInsets;
    }

    public static int getRExtensionVersion() {
        // Passes the R version code as the extension id, so the result is the R extension level.
        int extensionVersion = SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
        return extensionVersion;
    }

    public static Insets getNavigationBarsInsets(WindowInsets insets) {
        Insets barsInsets = insets.getInsets(WindowInsets.Type.navigationBars());
        return barsInsets;
    }
}
