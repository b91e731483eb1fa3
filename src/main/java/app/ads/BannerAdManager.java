/*
 * Shows rotating house banners inside a FrameLayout. The constructor picks up the shared
 * preference and store-availability instances and restores the saved banner position. It then
 * parses the cached config if it was fetched within a day, or else starts a mode-0 AsyncAdTask
 * whose result comes back through parseConfig. parseConfig fills the banner list, picks a starting
 * banner and runs a showBanner call that was requested earlier. Until then, showBanner only
 * records pendingShow, which is cleared through runPendingAction when loading fails.
 * scheduleRefresh posts refreshRunnable on a delay; advanceBanner cancels that post and moves to
 * the next banner only while state is 4.
 */
package app.ads;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

import core.CallbackRunnable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.editor.ActivityRunnable;

// This attaches a banner image to a FrameLayout at the top of the activity
// and rotates between a list of ad banners. Create it from an Activity +
// container view, then call showBanner(). Banner data is fetched as JSON
// from a remote ad-config endpoint and cached in preferences.
public final class BannerAdManager {

    private static final String BANNER_PLACEMENT = "BannerTop";
    private static final String CONFIG_JSON = "AdsBanner.json";
    /**
     * Stored in milliseconds; scheduleRefresh uses 30000 when no value has been saved.
     */
    private static final String REFRESH_TIME = "AdsBanner.refreshTime";
    /**
     * Saved so that the rotation resumes from the same banner after the manager is rebuilt.
     */
    private static final String CURRENT_INDEX = "AdsBanner.listIndex";
    private static final String JSON_TIME = "AdsBanner.jsonTime";
    /**
     * Highest positive config version accepted so far; -1 when none has been stored.
     */
    private static final String LAST_VERSION = "AdsBanner.lastVersion";
    private static final String REQUEST_VERSION = "VERSION";
    /**
     * The request keys below are used only by buildRequestJson.
     */
    private static final String REQUEST_PACKAGE_NAME = "PACKAGE_NAME";
    private static final String REQUEST_ACTION_DATA = "ACTION";
    private static final String REQUEST_AD_PACKAGE_NAME = "PACKAGE_NAME_AD";
    private static final String REQUEST_AD_NAME = "AD_NAME";
    private static final String REQUEST_AD_PLACEMENT = "AD_PLACEMENT";

    public final MainActivity activity;
    public final FrameLayout container;
    public final StoreAvailability storeAvailability;
    public final String placement;
    public final AdPrefs prefs;
    public final int screenWidthDp;
    public AsyncAdTask fetchTask;
    public MainActivity visibleActivity;
    /**
     * 0 on creation, 1 after a usable config is parsed, 2 once a banner view is placed;
     * advanceBanner acts only at 4 and sets 5.
     */
    public int state;
    /**
     * HouseBanner entries from the last parsed config; null until a config parses.
     */
    public ArrayList banners;
    public int index;
    public HouseBanner currentBanner;
    public Handler refreshHandler;
    public final CallbackRunnable refreshRunnable;
    public ImageView imageView;
    /**
     * Set by showBanner when no banners are available yet, and consumed by parseConfig or
     * runPendingAction.
     */
    public boolean pendingShow;
    public boolean showing;
    public boolean paused;

    public BannerAdManager(MainActivity activity, FrameLayout container) {
        this.state = 0;
        // The callback that scheduleRefresh posts and advanceBanner removes.
        this.refreshRunnable = new CallbackRunnable(this, 10);
        this.activity = activity;
        this.container = container;
        // One AdPrefs is created on first use and shared by every manager built afterwards.
        if (AdPrefs.instance == null) {
            AdPrefs.instance = new AdPrefs(activity);
        }
        this.prefs = AdPrefs.instance;

        StringDecoder.decodeXorHex("");
        String key = StringDecoder.decodeXorHex("");
        // The StoreAvailability instance is also created once; later managers reuse it with the
        // arguments of the first.
        if (StoreAvailability.primaryInstance == null) {
            StoreAvailability.primaryInstance = new StoreAvailability(activity, key, 0);
        }
        this.storeAvailability = StoreAvailability.primaryInstance;
        this.placement = BANNER_PLACEMENT;
        
        // selectBanner later checks this restored position against the list size.
        this.index = this.prefs.sharedPreferences.getInt(CURRENT_INDEX, 0);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = activity.getResources().getDisplayMetrics().density;
        // Screen width in dp, for example 1440 px at density 3.5 gives 411; loadBannerImage picks
        // largeUrl only above 720.
        this.screenWidthDp = (int)(dm.widthPixels / density);
        
        long lastFetchTime = this.prefs.sharedPreferences.getLong(JSON_TIME, 0L);
        // cached config is reused for one day
        if (lastFetchTime != 0L && System.currentTimeMillis() - lastFetchTime <= DateUtils.DAY_IN_MILLIS) {
            String cachedJson = this.prefs.sharedPreferences.getString(CONFIG_JSON, "");
            // Parsing happens synchronously and no fetch starts; if the cached text fails to
            // parse, parseConfig resets JSON_TIME to 0, so the next construction fetches again.
            this.parseConfig(cachedJson);
            return;
        }
        // The task caches the body and calls parseConfig, which frees fetchTask again.
        if (this.fetchTask == null) {
            (this.fetchTask = new AsyncAdTask(this, 0)).execute(new String[] { StringDecoder.decodeXorHex("") });
        }
    }

    /**
     * Returns the request as JSON text, with VERSION and AD_PLACEMENT fixed at 1. Null arguments
     * leave their keys out, because JSONObject.put removes a key given a null value. Returns null
     * if JSONObject rejects a value.
     */
    public static String buildRequestJson(String action, String packageName, String adPackageName, String adName) {
        JSONObject json = new JSONObject();
        try {
            json.put(REQUEST_VERSION, 1);
            json.put(REQUEST_ACTION_DATA, action);
            json.put(REQUEST_PACKAGE_NAME, packageName);
            json.put(REQUEST_AD_PACKAGE_NAME, adPackageName);
            json.put(REQUEST_AD_NAME, adName);
            json.put(REQUEST_AD_PLACEMENT, 1);
            return json.toString();
        }
        catch (JSONException e) {
            return null;
        }
    }

    /**
     * pendingShow is cleared even without a visible activity, so in that case the request is
     * dropped rather than kept.
     */
    public final void runPendingAction() {
        if (this.pendingShow) {
            this.pendingShow = false;
            if (this.visibleActivity != null) {
                this.visibleActivity.runOnUiThread(new ActivityRunnable(this.visibleActivity, 0));
            }
        }
    }

    /**
     * Must run on the UI thread because it creates and attaches views; without banners it only
     * records the request for parseConfig.
     */
    public final void showBanner() {
        if (this.banners == null || this.banners.isEmpty()) {
            this.pendingShow = true;
        }
        else {
            this.state = 2;
            // An index beyond a shorter new list restarts at the first banner.
            if (this.index < 0 || this.index >= this.banners.size()) {
                this.index = 0;
            }
            this.imageView = new ImageView(this.activity);
            FrameLayout.LayoutParams ivparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            ivparams.gravity = Gravity.CENTER;
            imageView.setAdjustViewBounds(true);
            imageView.setOnClickListener(new StoreLinkClickListener(this, 0));
            // Any earlier banner view is removed so the container holds a single banner.
            container.removeAllViews();
            container.addView(imageView, ivparams);
            loadBannerImage(imageView);
        }
    }

    /**
     * Needs a parsed banner list and a valid index, which showBanner or advanceBanner ensure
     * before calling.
     */
    public final void loadBannerImage(ImageView target) {
        HouseBanner banner = (HouseBanner)this.banners.get(this.index);
        String imageUrl = banner.url;
        if (this.screenWidthDp > 720 && banner.largeUrl != null) {
            imageUrl = banner.largeUrl;
        }
        // Glide refuses loads for a destroyed activity, so the request is skipped in that case.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        RequestManager requestManager = Glide.get(activity).requestManagerRetriever.get(activity);
        // The image is loaded as a Drawable and scaled to fit-center, and AdLoadCallback receives
        // the outcome for this particular banner.
        BaseRequestOptions request = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(imageUrl);
        ((RequestBuilder) request.scaleOnlyTransform(DownsampleStrategy.FIT_CENTER, new FitCenter(), true).diskCacheStrategy(DiskCacheStrategy.c)).addListener(new AdLoadCallback(this, banner)).into(target);
    }

    public final void parseConfig(final String jsonString) {
        JSONObject json = null;
        try {
            json = new JSONObject(jsonString);
        }
        catch (JSONException e) {
            // json stays null here, so the else branch below repeats both calls; the second
            // runPendingAction finds pendingShow already cleared.
            this.runPendingAction();
            this.prefs.setJsonTime(0L);
        }
        handled: {
            if (json != null) {
                int version = -1;
                try {
                    version = json.getInt("version");
                }
                catch (JSONException ex) {}
                // A missing or non-positive version counts as a bad config and ends in the reset
                // calls at the end of this block.
                if (version > 0) {
                    int lastVersion = this.prefs.sharedPreferences.getInt(LAST_VERSION, -1);
                    final SharedPreferences sharedPreferences = this.prefs.sharedPreferences;
                    // An equal or older version keeps the current index; only a strictly newer
                    // version is recorded.
                    if (version <= lastVersion) {}
                    else {
                        // A newer list starts over at its first banner; the list itself is read below.
                        if (lastVersion != -1) {
                            // Skipped when no version was stored yet, so a first config keeps the
                            // index restored in the constructor.
                            this.index = 0;
                        }
                        final SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt(LAST_VERSION, version);
                        editor.commit();
                    }
                    int refreshSeconds = -1;
                    try {
                        refreshSeconds = json.getInt("refresh");
                    }
                    catch (JSONException ex2) {}
                    // Seconds become milliseconds, so 45 is stored as 45000; a missing or
                    // non-positive value keeps the previously stored interval.
                    if (refreshSeconds > 0) {
                        final SharedPreferences.Editor editor2 = sharedPreferences.edit();
                        editor2.putInt(REFRESH_TIME, refreshSeconds * 1000);
                        editor2.commit();
                    }
                    Object bannerList = null;
                    try {
                        JSONArray cfgArray = json.getJSONArray("banners");
                        ArrayList collected = new ArrayList();
                        // An entry whose string lookups throw is dropped while the other entries
                        // are kept.
                        for (int i = 0; i < cfgArray.length(); ++i) {
                            try {
                                JSONObject obj = cfgArray.getJSONObject(i);
                                String imageUrl = obj.getString("");
                                String largeImageUrl = obj.isNull("") ? null : obj.getString("");
                                String gpPackage = obj.getString("gppackage");
                                String amPackage = obj.getString("ampackage");
                                String ssPackage = obj.getString("sspackage");
                                String hsPackage = obj.getString("hspackage");
                                HouseBanner adInfo = new HouseBanner();
                                adInfo.url = imageUrl;
                                adInfo.largeUrl = largeImageUrl;
                                adInfo.gpPackage = gpPackage;
                                adInfo.amPackage = amPackage;
                                adInfo.ssPackage = ssPackage;
                                adInfo.hsPackage = hsPackage;
                                collected.add(adInfo);
                            }
                            catch (JSONException jsonException) {}
                        }
                        bannerList = collected;
                    }
                    catch (JSONException ex3) {
                        Log.i("J4FBanner", "json.getJSONArra error");
                    }
                    this.banners = (ArrayList)bannerList;
                    if (this.banners == null || this.banners.size() == 0) {
                        if (this.banners == null) {
                            this.runPendingAction();
                        }
                        else {
                            this.banners.size();
                            this.runPendingAction();
                        }
                        // Resetting JSON_TIME makes the next construction fetch again instead of
                        // reusing this config.
                        this.prefs.setJsonTime(0L);
                        return;
                    }
                    else {
                        this.selectBanner(this.index);
                        this.state = 1;
                        // pendingShow is cleared before showing, so a later runPendingAction finds
                        // nothing to do.
                        if (this.pendingShow) {
                            this.pendingShow = false;
                            this.showBanner();
                        }
                    }
                    break handled;
                }
                runPendingAction();
                prefs.setJsonTime(0L);
            }
            else {
                runPendingAction();
                prefs.setJsonTime(0L);
            }
        }
        // Reached on every path except the empty-list return above, which lets a new fetch start.
        this.fetchTask = null;
    }
    /**
     * Cancels any pending refresh post; while state is 4 it moves to state 5, advances one
     * position with wrap-around, and reloads into the existing imageView.
     */
    public final void advanceBanner() {
        if (this.refreshHandler != null) {
            this.refreshHandler.removeCallbacks(this.refreshRunnable);
        }
        this.refreshHandler = null;
        if (this.state == 4) {
            this.state = 5;
            this.selectBanner(this.index + 1);
            this.loadBannerImage(imageView);
        }
    }
    // Picks the first banner from the given index on that does not advertise this app itself, or
    // the given one when every banner does.
    public final void selectBanner(int index) {
        // Out-of-range positions restart at 0, so index 3 in a three-banner list becomes 0.
        if (index < 0 || index > this.banners.size() - 1) {
            index = 0;
        }
        HouseBanner banner = (HouseBanner)this.banners.get(index);
        int tries = 0;
        while (true) {
            final String packageName = activity.getPackageName();
            // Banners whose gp, ss or am package equals this app are skipped, and null fields
            // never match. Example with three self-ads starting at 0: the checks at tries 0, 1 and
            // 2 fail, index wraps back to 0, and tries 3 ends the loop there.
            if (tries++ == this.banners.size()
                    || (banner.gpPackage == null || banner.gpPackage.compareTo(packageName) != 0)
                    && (banner.ssPackage == null || banner.ssPackage.compareTo(packageName) != 0)
                    && (banner.amPackage == null || banner.amPackage.compareTo(packageName) != 0)) {
                // The chosen position is persisted so that the rotation resumes from it later.
                final SharedPreferences.Editor editor = this.prefs.sharedPreferences.edit();
                editor.putInt(CURRENT_INDEX, index);
                editor.commit();
                this.index = index;
                return;
            }
            index++;
            if (index > this.banners.size() - 1) {
                index = 0;
            }
            banner = (HouseBanner)this.banners.get(index);
        }
    }
    /**
     * Any pending post is replaced. new Handler() binds to the calling thread's Looper, so the
     * call must come from a thread that has one, such as the UI thread.
     */
    public final void scheduleRefresh() {
        if (this.refreshHandler != null) {
            final Handler refreshHandler = this.refreshHandler;
            final Runnable runnable = this.refreshRunnable;
            refreshHandler.removeCallbacks(runnable);
        }
        (this.refreshHandler = new Handler()).postDelayed(this.refreshRunnable, this.prefs.sharedPreferences.getInt(REFRESH_TIME, 30000));
    }
}
