/*
 * Static one-line wrappers around platform calls: content-URI triggers and their delays on a
 * JobInfo.Builder, deleting a named SharedPreferences file, and wrapping a collection as a
 * Spliterator.
 */
package support;

import android.app.job.JobInfo;
import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.common.zzac;

import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ApiCompat {
    public static void setContentTriggerMaxDelay(JobInfo.Builder builder, long delayMs) {
        builder.setTriggerContentMaxDelay(delayMs);
    }

    /**
     * The flag is passed straight to JobInfo.TriggerContentUri, where 0 watches only the exact
     * URI.
     */
    public static JobInfo.TriggerContentUri createContentTrigger(Uri uri, int flag) {
        return new JobInfo.TriggerContentUri(uri, flag);
    }

    /**
     * Spliterators.spliterator also adds SIZED and SUBSIZED, so the collection's size must not
     * change while the spliterator is in use.
     */
    public static Spliterator toSpliterator(zzac collection) {
        return Spliterators.spliterator(collection,
                Spliterator.NONNULL | Spliterator.IMMUTABLE | Spliterator.ORDERED);
    }

    public static void doNothing() {}

    public static void setContentUpdateDelay(JobInfo.Builder builder, long delayMs) {
        builder.setTriggerContentUpdateDelay(delayMs);
    }

    public static void addContentTrigger(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    /**
     * The boolean result of deleteSharedPreferences is dropped, so callers cannot tell whether a
     * file was removed.
     */
    public static void deleteSharedPrefs(Context context, String s) {
        context.deleteSharedPreferences(s);
    }
}
