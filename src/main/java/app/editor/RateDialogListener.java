/*
 * Dialog button handler: kind 0 marks the app as rated in prefs and opens its store listing, and
 * any other kind calls showAdThenRestart on the activity.
 */
package app.editor;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

public final class RateDialogListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final MainActivity activity;

  public RateDialogListener(final MainActivity activity, final int kind) {
    super();
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    switch (this.kind) {
      case 0:
        // The rated flag is saved before any launch, so it is kept even when no store page opens.
        activity.prefs.putBoolean("deathdate.appRated", true);
        final String packageName = activity.getPackageName();
        final Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));

        // Opens the Play Store app directly when it is installed, else the store web page.
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(marketIntent, 0)) {
          // Only a handler from the Play Store package is used; other apps that answer the market
          // URI are skipped.
          if (!info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
            continue;
          }

          final ActivityInfo activityInfo = info.activityInfo;
          final ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
          marketIntent.addFlags(337641472);
          // Naming the component pins the intent to that store activity, so no app chooser
          // appears.
          marketIntent.setComponent(componentName);
          activity.startActivity(marketIntent);
          return;
        }

        // Reached only when no Play Store handler exists; opens the web listing with the same
        // launch flags.
        final Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
        webIntent.addFlags(337641472);

        try {
          activity.startActivity(webIntent);
        } catch (final ActivityNotFoundException ignored) {
        }
        break;
      default:
        activity.showAdThenRestart();
    }
  }
}
