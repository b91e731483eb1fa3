/*
 * Looks up this app's own PackageInfo with no extra flags, using the PackageInfoFlags overload
 * that exists from API 33; a missing package name throws NameNotFoundException.
 */
package support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageInfoCompat{
    public static PackageInfo getInstalledPackageInfo(PackageManager packageManager, Context context)
            throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(context.getPackageName(),
                PackageManager.PackageInfoFlags.of(0L));
    }
}
