/*
 * Keeps a rotating list of interstitial ads for MainActivity, read from JSON cached in
 * SharedPreferences or fetched by AsyncAdTask. parseAds builds the list and picks an index that
 * skips entries for this app. showAd loads that entry's image with Glide, and AdLoadCallback then
 * marks it ready. showInterstitial opens InterstitialActivity for the ready ad. The int state
 * moves 0 → 1 (list parsed) → 2 (image loading) → 4 (image loaded) → 5 (activity started). The
 * list position is saved so the rotation survives restarts.
 */
package ads;

import app.ads.AsyncAdTask;
import app.ads.StoreAvailability;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import callback.CallbackExecutors;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.zalbedex.ads.interstitial.InterstitialActivity;
import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import request.RequestTarget;

import wrapper.TaggedHolder;

public final class InterstitialManager {

    public final MainActivity activity;

    /**
     * Shared singleton whose value is used as the SharedPreferences holding the cached JSON, its
     * version and the list index.
     */
    public final TaggedHolder settings;
    /**
     * Non-null while a download started by the constructor is outstanding, so a second download is
     * not started.
     */
    public AsyncAdTask loadTask;
    /**
     * Holds AdEntry items; null until a valid list is parsed.
     */
    public ArrayList ads;
    public int listIndex;
    public final boolean isTablet;
    public AdEntry currentAd;
    public String currentUrl;
    public int state = 0;
    public final String tag;
    public MainActivity visibleActivity;
    /**
     * Set when showAd runs before any list exists; parseAds then calls showAd once the list is
     * ready.
     */
    public boolean pending;
    /**
     * Set by showInterstitial when the ad is ready but showInActivity is false.
     */
    public boolean pendingShow;
    public boolean showInActivity;
    public int shownCount;

    public InterstitialManager(MainActivity activity) {
        this.activity = activity;
        // The holder is created lazily once and reused by every later manager.
        if (TaggedHolder.instance == null) {
            TaggedHolder.instance = new TaggedHolder(activity);
        }
        settings = TaggedHolder.instance;
        StringDecoder.decode("");
        String storeParam = StringDecoder.decode("");
        if (StoreAvailability.secondaryInstance == null) {
            StoreAvailability.secondaryInstance = new StoreAvailability(activity, storeParam, 1);
        }
        this.tag = "MainInterstitial";
        // Restores the rotation position from the last run; parseAds and selectAvailableIndex
        // validate it against the list.
        this.listIndex = ((SharedPreferences) this.settings.value).getInt("AdsInterstitial.listIndex", 0);
        DisplayMetrics dm = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float logicalDensity = this.activity.getResources().getDisplayMetrics().density;
        // Smallest screen side in dp must exceed 600: 1200x1920 px at density 2 gives 600x960 dp,
        // so min 600 is not a tablet.
        this.isTablet = Math.min((int) (dm.widthPixels / logicalDensity), (int) (dm.heightPixels / logicalDensity)) > 600;
        SharedPreferences prefs = (SharedPreferences) this.settings.value;
        long storedTime = prefs.getLong("AdsInterstitial.jsonTime", 0L);
        // A stored time of 0 or one older than a day triggers a download instead of parsing the
        // cache.
        if (storedTime == 0 || System.currentTimeMillis() - storedTime > DateUtils.DAY_IN_MILLIS) {
            if (this.loadTask == null) {
                this.loadTask = new AsyncAdTask(this, 1);
                this.loadTask.execute(new String[] { StringDecoder.decode("") });
            }
            return;
        }
        this.parseAds(prefs.getString("AdsInterstitial.json", ""));
    }

    // Counts a shown ad and moves on to the next entry, so the next request loads another ad.
    public final void setShownCount(int count) {
        // selectAvailableIndex wraps an index past the end to 0, so the rotation cycles: at the
        // last of 3 entries, 2+1=3 becomes 0.
        this.shownCount = count;
        if (this.ads != null && this.ads.size() > 0) {
            selectAvailableIndex(this.listIndex + 1);
        }
    }

    /**
     * Returns null only if JSONObject.put throws; VERSION 1 and AD_PLACEMENT 2 are fixed.
     */
    public static String buildAdRequest(String action, String gpPackageName, String selectedAdPackageName, String tag) {
        try {
            JSONObject jsel = new JSONObject();
            jsel.put("VERSION", 1);
            jsel.put("ACTION", action);
            jsel.put("PACKAGE_NAME", gpPackageName);
            jsel.put("PACKAGE_NAME_AD", selectedAdPackageName);
            jsel.put("AD_NAME", tag);
            jsel.put("AD_PLACEMENT", 2);
            return jsel.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public final void clearPending() {
        if (this.pending) {
            this.pending = false;
        }
    }

    /**
     * With no list yet it only sets pending. Otherwise it resets the ready ad, picks an image for
     * the current orientation and screen size, and starts an asynchronous Glide load.
     */
    public final void showAd() {
        if (this.ads != null) {
            this.state = 2;
            this.currentAd = null;
            this.currentUrl = null;
            // The saved index may be stale for a shorter list, so out-of-range values fall back to
            // the first entry.
            if (this.listIndex < 0 || this.listIndex >= this.ads.size()) {
                this.listIndex = 0;
            }
            AdEntry adEntry = (AdEntry) this.ads.get(this.listIndex);
            String imageUrl = adEntry.imagePortrait;
            // Landscape on a tablet prefers the large landscape image, then the small one.
            // Landscape on a phone uses the small one. Portrait uses the large portrait image only
            // on tablets. Any image that is missing falls back to the portrait image.
            if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (this.isTablet && adEntry.imageLandscapeLarge != null) {
                    imageUrl = adEntry.imageLandscapeLarge;
                } else if (adEntry.imageLandscape != null) {
                    imageUrl = adEntry.imageLandscape;
                }
            } else if (this.isTablet && adEntry.imagePortraitLarge != null) {
                imageUrl = adEntry.imagePortraitLarge;
            }
            // No load starts for a dying activity, and state stays 2.
            if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
                RequestManager requestManager = Glide.get(this.activity).requestManagerRetriever.get(this.activity);
                RequestBuilder request = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(imageUrl).listener(new AdLoadCallback(this, adEntry, imageUrl));
                RequestTarget target = new RequestTarget();
                request.into(target, target, request, CallbackExecutors.defaultExecutor);
                return;
            }
            return;
        }
        this.pending = true;
    }

    /**
     * Every rejection path calls clearPending and passes 0 to saveJsonTime. A stored time of 0
     * makes the constructor download again.
     */
    public final void parseAds(String json) {
        JSONObject jsl;
        try {
            jsl = new JSONObject(json);
        } catch (JSONException e) {
            clearPending();
            this.settings.saveJsonTime(0);
            jsl = null;
        }
        int _version = 0;
        if (jsl != null) {
            try {
                // A missing or non-integer version counts as 0, which rejects the whole document.
                _version = jsl.getInt("version");
            } catch (JSONException e3) {
                _version = 0;
            }
            if(_version > 0) {
                // -1 means no list was stored before, so the first list keeps the restored index.
                int oldVersion = ((SharedPreferences) this.settings.value).getInt("AdsInterstitial.lastVersion", -1);
                if (_version > oldVersion) {
                    // A newer list starts over at its first entry; the list itself is read below.
                    if (oldVersion != -1) {
                        this.listIndex = 0;
                    }
                    SharedPreferences.Editor editor = ((SharedPreferences) this.settings.value).edit();
                    editor.putInt("AdsInterstitial.lastVersion", _version);
                    // commit writes synchronously, so the version is stored before the entries are
                    // read.
                    editor.commit();
                }
                JSONArray jsonArray = null;
                ArrayList l = null;
                try {
                    jsonArray = jsl.getJSONArray("interstitial");
                } catch (JSONException e4) {
                    // A missing interstitial array leaves the list null, which goes down the
                    // rejection path.
                    Log.i("AcmeBanner", "json.getJSONArra error");
                    jsonArray = null;
                }
                if (jsonArray != null) {
                    l = new ArrayList();
                    // An entry missing any required string field throws JSONException and is
                    // skipped, while the remaining entries are kept.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String imagePort = jsonObject.getString("");
                            String imagePortLarge = jsonObject.isNull("") ? null : jsonObject.getString("");
                            String imageLandSmall = jsonObject.isNull("interLandS") ? null : jsonObject.getString("interLandS");
                            String imageLandLarge = jsonObject.isNull("interLandL") ? null : jsonObject.getString("interLandL");
                            String packageNameGp = jsonObject.getString("gppackage");
                            String packageNameAm = jsonObject.getString("ampackage");
                            String packageNameSs = jsonObject.getString("sspackage");
                            String packageNameHs = jsonObject.getString("hspackage");
                            String bckColorString = jsonObject.isNull("") ? null : jsonObject.getString("");
                            // Black is used when no colour is given or Color.parseColor rejects
                            // the string.
                            int bckColor = Color.BLACK;
                            if (bckColorString != null) {
                                try {
                                    bckColor = Color.parseColor(bckColorString);
                                } catch (Exception e6) {
                                    bckColor = Color.BLACK;
                                }
                            }
                            l.add(new AdEntry(imagePort, imagePortLarge, imageLandSmall, imageLandLarge, bckColor, packageNameGp, packageNameAm, packageNameSs, packageNameHs));
                        } catch (JSONException e7) {
                        }
                    }
                }
                this.ads = l;
                // An empty result is treated like a missing one, so a document whose entries were
                // all skipped is rejected.
                if (this.ads == null || this.ads.size() == 0) {
                    if (this.ads == null) {
                        clearPending();
                    } else {
                        this.ads.size();
                        clearPending();
                    }
                    this.settings.saveJsonTime(0);
                    return;
                } else {
                    // The restored index is checked and moved off self-advertising entries before
                    // the list counts as parsed (state 1).
                    selectAvailableIndex(this.listIndex);
                    this.state = 1;
                    if (this.pending) {
                        this.pending = false;
                        showAd();
                    }
                }
            } else {
                clearPending();
                this.settings.saveJsonTime(0);
            }
        } else {
            clearPending();
            this.settings.saveJsonTime(0);
        }
        this.loadTask = null;
    }

    /**
     * Requires a non-empty list, because ads.get fails on an empty one. The chosen index is saved
     * with a synchronous commit.
     */
    public final void selectAvailableIndex(int idx) {
        // Out-of-range input, including size as passed by setShownCount, restarts at 0.
        if (idx < 0 || idx > this.ads.size() - 1) {
            idx = 0;
        }
        AdEntry entry = (AdEntry) this.ads.get(idx);
        // Skip entries that advertise this app itself; when every entry does, the given one stays.
        int tries = 0;
        // At most size steps, wrapping at the end. With 3 entries starting at 2 where entry 2 is
        // this app, idx becomes 3, wraps to 0, and stops at entry 0 if it is another app. The hs
        // package is not compared.
        while(tries++ < this.ads.size() && (entry.gpPackage != null && entry.gpPackage.compareTo(this.activity.getPackageName()) == 0 || (entry.ssPackage != null && entry.ssPackage.compareTo(this.activity.getPackageName()) == 0) || (entry.amPackage != null && entry.amPackage.compareTo(this.activity.getPackageName()) == 0))) {
            idx++;
            if(idx > this.ads.size() -1) {
                idx = 0;
            }
            entry = (AdEntry) this.ads.get(idx);
        }
        SharedPreferences.Editor editor = ((SharedPreferences) this.settings.value).edit();
        editor.putInt("AdsInterstitial.listIndex", idx);
        editor.commit();
        this.listIndex = idx;
    }

    /**
     * Acts only after AdLoadCallback has set currentAd, and not while the activity is finishing.
     */
    public final void showInterstitial() {
        if (this.currentAd != null && !this.activity.isFinishing()) {
            if(this.showInActivity) {
                Intent intent = new Intent(this.activity, InterstitialActivity.class);
                intent.putExtra("", this.currentUrl);
                intent.putExtra("extra_gpPackage", this.currentAd.gpPackage);
                intent.putExtra("extra_amPackage", this.currentAd.amPackage);
                intent.putExtra("extra_ssPackage", this.currentAd.ssPackage);
                intent.putExtra("", this.currentAd.hsPackage);
                intent.putExtra("extra_bckColor", this.currentAd.backgroundColor);
                // Result code 48484 identifies this launch in the activity's result callback.
                // State 5 marks the ad as shown.
                this.activity.startActivityForResult(intent, 48484);
                this.state = 5;
            } else {
                this.pendingShow = true;
            }
        }
    }
}
