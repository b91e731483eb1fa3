package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference store: the user's answers and editor choices, and the house banner's
 * cached configuration ("AdsBanner.*" keys). Each put is committed at once.
 */
public final class AdPrefs {
    /**
     * Nothing in this class assigns the shared instance; callers set it.
     */
    public static AdPrefs instance;
    public final SharedPreferences sharedPreferences;

    public AdPrefs(Context context) {
        this.sharedPreferences = context.getSharedPreferences("Ads.sharedName", Context.MODE_PRIVATE);
    }

    /**
     * The value comes before the key here, unlike putString and putBoolean.
     */
    public final void putInt(int value, String key) {
        // commit() writes synchronously, so each put blocks the calling thread until it is stored.
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public final void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).commit();
    }

    public final void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    /** The time the banner configuration was cached; 0 makes the next start fetch it again. */
    public final void setJsonTime(long time) {
        sharedPreferences.edit().putLong("AdsBanner.jsonTime", time).commit();
    }
}
