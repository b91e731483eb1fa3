/*
 * Robolectric tests that drive MainActivity through AppDriver and check the ad, rating and restart
 * flows. They read the public fields of the activity, BannerAdManager and InterstitialManager, and
 * the preferences file Ads.sharedName. Each test clears the shared statics, may cache a
 * configuration with images written as PNG files, builds the app, and then alternates idling the
 * main looper with polling, because loads finish on other threads. In these assertions, state 4
 * marks a loaded ad that is ready and state 5 an interstitial being shown.
 */
package com.zalbedex.deathdatecalculator.graveeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ads.InterstitialManager;

import app.ads.AdPrefs;
import app.ads.AdRequestTask;
import app.ads.BannerAdManager;
import app.ads.StoreAvailability;
import app.editor.AdEventListener;

import com.zalbedex.ads.interstitial.InterstitialActivity;
import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import wrapper.TaggedHolder;

/**
 * The ad, rating and start-over jobs. The LevelPlay stand-in finds no fill, so the house ads take
 * over; their configuration is given in the preferences cache (hidden "" keys as the code reads
 * them) with images as local PNG files.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {
    /**
     * This app's own package: configuration entries naming it are skipped, and the rating link
     * opens it.
     */
    private static final String OWN = "com.zalbedex.deathdatecalculator.graveeditor";
    private SharedPreferences prefs;

    /** The shared ad statics outlive a test's app: each test (and the next class) starts afresh. */
    @After
    public void resetStatics() {
        AdPrefs.instance = null;
        TaggedHolder.instance = null;
        StoreAvailability.primaryInstance = null;
        StoreAvailability.secondaryInstance = null;
    }

    @Before
    public void freshStart() {
        // Called here as well as after each test, so statics left by a class that ran earlier are
        // gone too.
        resetStatics();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Ads.sharedName", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("deathdate.firstTime", false).commit();
    }

    @Test
    public void levelPlayInitsAndItsFailedLoadsFallBackToHouseAds() throws IOException {
        // Refresh 0 leaves the refresh key out of the cached JSON.
        cache("AdsBanner", "banners", 0, entry(png("b", 40, 10), "b.one", "x", "x"));
        cache("AdsInterstitial", "interstitial", 0, entry(png("i", 20, 30), "i.one", "x", "x"));
        AppDriver app = new AppDriver();
        MainActivity a = app.activity;
        assertNotNull(a.interstitialAd);
        assertNotNull(a.bannerAd);
        // No fill: the banner slot holds the house banner, and a house interstitial is preloaded.
        waitFor(app, () -> a.bannerController.state == 4 && a.adHelper.currentAd != null);
        assertSame(a.bannerController.imageView, a.bannerContainer.getChildAt(0));
        // The init once more, seen before its loads report: the banner view sits in the slot.
        new AdEventListener(a).onInitSuccess(null);
        assertSame(a.bannerAd, a.bannerContainer.getChildAt(0));
        // Idling runs the pending failed load, so the house banner replaces the SDK view instead
        // of being added beside it.
        app.idle(0);
        assertEquals(1, a.bannerContainer.getChildCount());
        assertNotSame(a.bannerAd, a.bannerContainer.getChildAt(0));
        waitFor(app, () -> a.bannerController.state == 4);
    }

    @Test
    public void houseBannerShowsRotatesStopsWhilePausedAndOpensStore() throws IOException {
        // Registers the store app so that the banner's market link for b.one resolves.
        playStore("b.one");
        // A refresh of 10 makes the banners rotate every 10 s; the stored refresh time is in
        // milliseconds.
        cache("AdsBanner", "banners", 10, entry(png("b1", 40, 10), "b.one", "x", "x"),
                entry(png("b2", 40, 10), "b.two", "x", "x"));
        AppDriver app = new AppDriver();
        MainActivity a = app.activity;
        BannerAdManager b = a.bannerController;
        waitFor(app, () -> b.state == 4);
        assertSame(b.banners.get(0), b.currentBanner);
        assertNotNull(((ImageView) a.bannerContainer.getChildAt(0)).getDrawable());
        assertEquals(View.VISIBLE, a.bannerContainer.getVisibility());
        // The images are 40 by 10, so BannerResizer makes the slot screen width times 10 / 40; a
        // 1080-pixel screen gives 270.
        assertEquals(a.getResources().getDisplayMetrics().widthPixels / 4, a.bannerContainer.getLayoutParams().height);

        // Advancing the looper clock by the refresh time moves the rotation on to the second
        // banner.
        app.idle(10000);
        waitFor(app, () -> b.state == 4);
        assertSame(b.banners.get(1), b.currentBanner);
        // While the activity is paused, 30 s of looper time go by without any rotation: index
        // stays 1 and state stays 4.
        app.controller.pause();
        app.idle(30000);
        assertEquals(1, b.index);
        assertEquals(4, b.state);
        app.controller.resume();
        // After resume, one more refresh wraps from the last of the two banners back to the first.
        app.idle(10000);
        waitFor(app, () -> b.state == 4);
        assertSame(b.banners.get(0), b.currentBanner);

        // The click starts an explicit intent to the store package and leaves the rotation paused.
        b.imageView.performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals("market://details?id=b.one", store.getDataString());
        assertEquals("com.android.vending", store.getComponent().getPackageName());
        assertTrue(b.paused);

        // A fetch that ends without banners while a show waits hides the slot; an empty list then
        // waits like none.
        b.banners = null;
        b.showBanner();
        b.parseConfig("{\"version\":1,\"banners\":[]}");
        b.showBanner();
        app.idle(0);
        assertEquals(View.GONE, a.bannerContainer.getVisibility());
        assertEquals(0, a.bannerContainer.getChildCount());
    }

    @Test
    public void houseInterstitialShowsAndItsResultCountsAndRequestsTheNext() throws IOException {
        cache("AdsInterstitial", "interstitial", 0, entry(png("i1", 20, 30), "i.one", "x", "x"),
                entry(png("i2", 20, 30), "i.two", "x", "x"));
        AppDriver app = new AppDriver();
        MainActivity a = app.activity;
        InterstitialManager m = a.adHelper;
        waitFor(app, () -> m.state == 4);
        // Asked for while paused, it shows on resume.
        app.controller.pause();
        m.showInterstitial();
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        app.controller.resume();
        IntentForResult shown = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(48484, shown.requestCode);
        assertEquals(InterstitialActivity.class.getName(), shown.intent.getComponent().getClassName());

        // Clicking the ad's content view returns backResult 2 and the ad's package name.
        Intent result = adResult(shown.intent, ad -> ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick());
        assertEquals(2, result.getIntExtra("extra_backResult", 0));
        assertEquals("i.one", result.getStringExtra("extra_adPackageName"));
        // Delivering the result counts the show, stores the ad time and keeps the activity open;
        // the next ad loaded is then the second entry.
        shadowOf(a).receiveResult(shown.intent, Activity.RESULT_OK, result);
        assertEquals(1, m.shownCount);
        assertTrue(prefs.getLong("deathdate.lastTimeAdDisplayed", 0) > 0);
        assertFalse(a.isFinishing());
        waitFor(app, () -> m.state == 4);
        assertSame(m.ads.get(1), m.currentAd);
    }

    @Test
    public void interstitialResultCodesSeenClickedAndNone() throws IOException {
        cache("AdsInterstitial", "interstitial", 0, entry(png("i", 20, 30), "i.one", "x", "x"));
        AppDriver app = new AppDriver();
        MainActivity a = app.activity;
        InterstitialManager m = a.adHelper;
        waitFor(app, () -> m.state == 4);
        m.showInterstitial();
        Intent shown = shadowOf(a).getNextStartedActivityForResult().intent;
        // State 5 while the interstitial is on screen.
        assertEquals(5, m.state);
        // Pressing back returns backResult 1.
        assertEquals(1, adResult(shown, InterstitialActivity::onBackPressed).getIntExtra("extra_backResult", 0));
        // Clicking the second child of the content's first child also returns backResult 1.
        Intent seen = adResult(shown, ad -> ((ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(1).performClick());
        assertEquals(1, seen.getIntExtra("extra_backResult", 0));

        // No result code: not counted, the shown ad (state 5) is ready again, no ad time saved.
        shadowOf(a).receiveResult(shown, Activity.RESULT_OK, new Intent());
        shadowOf(a).receiveResult(shown, Activity.RESULT_OK, null);
        assertEquals(0, m.shownCount);
        assertEquals(4, m.state);
        assertEquals(0, prefs.getLong("deathdate.lastTimeAdDisplayed", 0));
        // Codes 1 and 2 each count as a show, and every counted show starts the next load.
        shadowOf(a).receiveResult(shown, Activity.RESULT_OK, seen);
        assertEquals(1, m.shownCount);
        waitFor(app, () -> m.state == 4);
        shadowOf(a).receiveResult(shown, Activity.RESULT_OK, new Intent().putExtra("extra_backResult", 2));
        assertEquals(2, m.shownCount);
        waitFor(app, () -> m.state == 4);
    }

    @Test
    public void resultScreenShowsAnAdAfterItsDelayAndLeavingCancelsIt() throws IOException {
        cache("AdsInterstitial", "interstitial", 0, entry(png("i", 20, 30), "i.one", "x", "x"));
        AppDriver app = new AppDriver();
        MainActivity a = app.activity;
        waitFor(app, () -> a.adHelper.state == 4);
        // Opening the results screen shows the ad container and arms the ad timer.
        toResults(a);
        assertEquals(View.VISIBLE, a.adContainer.getVisibility());
        // The LevelPlay ad is never ready, so the house one shows after 5 s (a real timer).
        waitFor(app, 8000, () -> shadowOf(a).peekNextStartedActivityForResult() != null);
        assertEquals(48484, shadowOf(a).getNextStartedActivityForResult().requestCode);

        // A second visit arms a new timer, which onStop cancels and clears.
        toResults(a);
        Timer pending = a.adTimer;
        app.controller.pause().stop();
        assertNull(a.adTimer);
        assertEquals(View.GONE, a.adContainer.getVisibility());
        try {
            // Scheduling on a cancelled java.util.Timer throws IllegalStateException, which proves
            // the timer was cancelled.
            pending.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 1);
            fail("the ad timer is still running");
        } catch (IllegalStateException cancelled) {
            // cancelled by onStop
        }
    }

    @Test
    public void startOverRatesOnceThenShowsAReadyAdAndRestartsInANewTask() throws IOException {
        // Registers the store app for this app's own package so that the rating link resolves.
        playStore(OWN);
        cache("AdsInterstitial", "interstitial", 0, entry(png("i", 20, 30), "i.one", "x", "x"));
        AppDriver app = new AppDriver();
        MainActivity a = app.activity;
        waitFor(app, () -> a.adHelper.state == 4);
        // The first Start over shows the rating dialog; the positive button stores appRated and
        // opens the store.
        a.onClickStartOver(null);
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rating.isShowing());
        rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.idle(0);
        assertTrue(prefs.getBoolean("deathdate.appRated", false));
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals("market://details?id=" + OWN, store.getDataString());
        assertEquals("com.android.vending", store.getComponent().getPackageName());

        // Rated: no dialog again; the ready house ad shows, and its result restarts the app.
        ShadowAlertDialog.reset();
        // A rating time far in the past would allow the dialog again, so its absence here comes
        // from appRated alone.
        prefs.edit().putLong("deathdate.lastTimeRateOnScreen", 1).commit();
        a.onClickStartOver(null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A ready ad is shown instead of restarting at once, and the activity stays open until the
        // ad's result arrives.
        IntentForResult shown = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(48484, shown.requestCode);
        assertFalse(a.isFinishing());
        shadowOf(a).clearNextStartedActivities();
        // Any counted result then restarts the app.
        shadowOf(a).receiveResult(shown.intent, Activity.RESULT_OK, new Intent().putExtra("extra_backResult", 1));
        assertRestarted(a);
    }

    @Test
    public void gatesFiveMinutesForResultAdsTenMinutesForRating() {
        AppDriver app = new AppDriver();
        MainActivity a = app.activity;
        long now = System.currentTimeMillis();
        // An ad shown four minutes ago is inside the five-minute gate: no container and no timer.
        prefs.edit().putLong("deathdate.lastTimeAdDisplayed", now - 4 * 60000).commit();
        toResults(a);
        assertEquals(View.GONE, a.adContainer.getVisibility());
        assertNull(a.adTimer);
        // Six minutes ago is outside the gate, so the container shows and the timer is armed.
        prefs.edit().putLong("deathdate.lastTimeAdDisplayed", now - 6 * 60000).commit();
        toResults(a);
        assertEquals(View.VISIBLE, a.adContainer.getVisibility());
        assertNotNull(a.adTimer);
        // Stopping cancels the real 5 s timer so it cannot fire later in this test.
        app.controller.pause().stop();

        // First Start over asks; No restarts at once, with no ad ready.
        a.onClickStartOver(null);
        // No interstitial is configured, so choosing No restarts the app at once.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        app.idle(0);
        assertRestarted(a);
        // Within ten minutes no dialog, a restart at once; after eleven minutes it asks again.
        ShadowAlertDialog.reset();
        // Just after asking, the ten-minute gate suppresses the dialog and restarts directly.
        a.onClickStartOver(null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertRestarted(a);
        // Eleven minutes ago is past the gate, so the dialog returns and nothing is started yet.
        prefs.edit().putLong("deathdate.lastTimeRateOnScreen", now - 11 * 60000).commit();
        a.onClickStartOver(null);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void configurationFetchAndAdReportsEndWithoutErrorWhileTheAddressIsHidden() throws Exception {
        AppDriver app = new AppDriver();
        MainActivity a = app.activity;
        // No configuration is cached and the fetch yields nothing, so both fetch tasks end with no
        // lists and no stored fetch time.
        waitFor(app, () -> a.bannerController.fetchTask == null && a.adHelper.loadTask == null);
        app.idle(0);
        assertNull(a.bannerController.banners);
        assertNull(a.adHelper.ads);
        assertEquals(0, prefs.getLong("AdsBanner.jsonTime", 0));
        assertEquals(0, a.bannerContainer.getChildCount());
        // Sending an impression report finishes within 5 s and returns null.
        String report = BannerAdManager.buildRequestJson("ADIMPRESSION", OWN, "b.one", "BannerTop");
        assertNull(new AdRequestTask(a, a.bannerController).execute(report).get(5, TimeUnit.SECONDS));
    }

    @Test
    public void configurationRulesOwnPackageVersionRefreshAndBrokenJson() {
        AppDriver app = new AppDriver();
        MainActivity a = app.activity;
        BannerAdManager b = a.bannerController;
        InterstitialManager m = a.adHelper;
        waitFor(app, () -> b.fetchTask == null && m.loadTask == null);
        app.idle(0);
        // Entries for this app itself (Play, Samsung or Amazon id) are skipped, wrapping around.
        String list = "[" + entry("/a", OWN, "x", "x") + "," + entry("/b", "b", "x", "x") + ","
                + entry("/c", "c", "x", OWN) + "," + entry("/d", "d", OWN, "x") + "," + entry("/e", "e", "x", "x") + "]";
        // Parsing starts at the first eligible entry, 1; the refresh of 7 is stored as 7000 ms.
        b.parseConfig("{\"version\":1,\"refresh\":7,\"banners\":" + list + "}");
        assertEquals(1, b.index);
        // From 2, entries 2 and 3 are skipped, giving 4; from 5 the search wraps to 0, skips it
        // and gives 1.
        b.selectBanner(2);
        assertEquals(4, b.index);
        b.selectBanner(5);
        assertEquals(1, b.index);
        assertEquals(7000, prefs.getInt("AdsBanner.refreshTime", 0));
        m.parseAds("{\"version\":1,\"interstitial\":" + list + "}");
        assertEquals(1, m.listIndex);
        // One counted show moves from 1 to the next eligible entry, 4, and stores that place.
        m.setShownCount(1);
        assertEquals(4, m.listIndex);
        assertEquals(4, prefs.getInt("AdsInterstitial.listIndex", 0));

        // A newer version than the stored one starts the list over; the same version keeps the place.
        prefs.edit().putInt("AdsBanner.lastVersion", 1).putInt("AdsInterstitial.lastVersion", 1).commit();
        b.selectBanner(4);
        b.parseConfig("{\"version\":2,\"banners\":" + list + "}");
        assertEquals(1, b.index);
        assertEquals(2, prefs.getInt("AdsBanner.lastVersion", 0));
        assertEquals(7000, prefs.getInt("AdsBanner.refreshTime", 0));
        b.selectBanner(4);
        // The same version again keeps the place, 4.
        b.parseConfig("{\"version\":2,\"banners\":" + list + "}");
        assertEquals(4, b.index);
        m.parseAds("{\"version\":2,\"interstitial\":" + list + "}");
        assertEquals(1, m.listIndex);
        assertEquals(2, prefs.getInt("AdsInterstitial.lastVersion", 0));
        // With only this app's own entries the search ends at the given place (out of range: 0).
        String own = "[" + entry("/a", OWN, "x", "x") + "," + entry("/c", "c", "x", OWN) + "]";
        b.parseConfig("{\"version\":2,\"banners\":" + own + "}");
        assertEquals(0, b.index);
        m.parseAds("{\"version\":2,\"interstitial\":" + own + "}");
        assertEquals(1, m.listIndex);
        m.setShownCount(2);
        assertEquals(0, m.listIndex);

        // No version, or broken JSON: the cache time is cleared so the next start fetches again.
        for (String bad : new String[] {"{\"banners\":" + list + "}", "{\"version\":0}", "{broken"}) {
            prefs.edit().putLong("AdsBanner.jsonTime", 5).putLong("AdsInterstitial.jsonTime", 5).commit();
            b.parseConfig(bad);
            // The same bad inputs, with the list key changed for the interstitial parser.
            m.parseAds(bad.replace("banners", "interstitial"));
            assertEquals(bad, 0, prefs.getLong("AdsBanner.jsonTime", -1));
            assertEquals(bad, 0, prefs.getLong("AdsInterstitial.jsonTime", -1));
        }
    }

    /** The results screen, as Save on the customize screen shows it. */
    private static void toResults(MainActivity a) {
        a.onClickGraveCustomize(null);
        a.onClickGraveCustomize_Save(null);
    }

    private void assertRestarted(MainActivity a) {
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Both task flags must be set; other flags are masked out.
        int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(task, restart.getFlags() & task);
        assertTrue(a.isFinishing());
    }

    /** Opens the house interstitial with the intent MainActivity started, acts on it, returns its result. */
    private static Intent adResult(Intent shown, java.util.function.Consumer<InterstitialActivity> act) {
        // Starts the ad activity from the intent MainActivity sent, acts on it, and requires it to
        // finish with RESULT_OK.
        InterstitialActivity ad = Robolectric.buildActivity(InterstitialActivity.class, shown).setup().get();
        act.accept(ad);
        assertTrue(ad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ad).getResultCode());
        return shadowOf(ad).getResultIntent();
    }

    private static void waitFor(AppDriver app, BooleanSupplier done) {
        waitFor(app, 10000, done);
    }

    /** Image loads and timers run on real threads and deliver on the main looper: poll and idle. */
    private static void waitFor(AppDriver app, long ms, BooleanSupplier done) {
        // The deadline uses nanoTime, so changes to the wall clock cannot end the wait early.
        long end = System.nanoTime() + ms * 1000000;
        while (true) {
            // Idling first runs the main-looper callbacks that worker threads posted, before the
            // condition is checked.
            app.idle(0);
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.nanoTime() < end);
            try {
                // Sleeps 10 ms between checks to give the worker threads time.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** One configuration entry: the image under the hidden key, and the ad's id in each store. */
    private static String entry(String image, String gp, String am, String ss) {
        // The hspackage id is always hs; the other three ids come from the arguments.
        return "{\"\":\"" + image + "\",\"gppackage\":\"" + gp + "\",\"ampackage\":\"" + am
                + "\",\"sspackage\":\"" + ss + "\",\"hspackage\":\"hs\"}";
    }

    /** Caches a configuration as a fetch less than a day old would have. */
    private void cache(String prefix, String listKey, int refresh, String... entries) {
        // For example, ("AdsBanner", "banners", 10, e) gives
        // {"version":1,"refresh":10,"banners":[e]}, stored with the current time as its fetch
        // time.
        String json = "{\"version\":1," + (refresh > 0 ? "\"refresh\":" + refresh + "," : "") + "\"" + listKey
                + "\":[" + String.join(",", entries) + "]}";
        prefs.edit().putString(prefix + ".json", json).putLong(prefix + ".jsonTime", System.currentTimeMillis()).commit();
    }

    private static String png(String name, int width, int height) throws IOException {
        // A solid red ARGB bitmap of the given size, written as PNG into the cache directory; its
        // size sets the ad's proportions.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The Play Store app installed, handling the market links of the given ids. */
    private static void playStore(String... ids) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.android.vending";
        // The applicationInfo is filled in so that each ResolveInfo below can point at the
        // installed package.
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        for (String id : ids) {
            ResolveInfo store = new ResolveInfo();
            store.activityInfo = new ActivityInfo();
            store.activityInfo.name = "com.android.vending.Store";
            store.activityInfo.packageName = info.packageName;
            store.activityInfo.applicationInfo = info.applicationInfo;
            // Each id's ACTION_VIEW market link resolves to the store activity, so the explicit
            // store intents can be started.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)), store);
        }
    }
}
