/*
 * Runs one of three jobs on a worker thread, chosen by mode, and finishes it on the UI thread in
 * onPostExecute. Modes 0 and 1 download a response body over HTTPS; onPostExecute caches it in
 * preferences and hands it to the host manager's parser, or frees the manager's task slot on
 * failure. Any other mode draws a BackgroundView into a JPEG in app storage and returns its path,
 * which onPostExecute offers through a share chooser. The host, context and target fields are
 * reused with a different type per mode, so a share task needs all three assigned before
 * execute().
 */
package app.ads;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import ads.InterstitialManager;

import com.zalbedex.deathdatecalculator.graveeditor.R;
import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;
import com.zalbedex.deathdatecalculator.graveeditor.views.BackgroundView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

// Each task implements a different code path used by the ad system. The
// first two (modes 0/1) fetch remote config JSON; the default branch
// renders a background bitmap and shares it as a file via FileProvider.
public final class AsyncAdTask extends AsyncTask {
    public final int mode; // 0=banner-config, 1=interstitial-config, default=image share
    /**
     * What onPostExecute reports to: a BannerAdManager in mode 0, an InterstitialManager in mode
     * 1, and a ProgressDialog, possibly null, in share mode.
     */
    public Object host;
    /**
     * Holds the parsed URL during modes 0 and 1; in share mode it must be the MainActivity that
     * launches the chooser in onPostExecute.
     */
    public Object context;
    /**
     * Holds the open HttpsURLConnection during modes 0 and 1; in share mode it must be the
     * MainActivity whose storage directories receive the JPEG.
     */
    public Object target;

    /** Share-flow constructor (mode 2). */
    public AsyncAdTask() {
        // Leaves host, context and target null, so the caller must assign them before execute(),
        // since both phases cast and use them.
        this.mode = 2;
    }

    /**
     * Constructor for the network modes; context is filled with the URL later, in doInBackground.
     */
    public AsyncAdTask(Object host, int mode) {
        this.mode = mode;
        this.host = host;
        this.context = null;
    }

    @Override
    public void onPreExecute() {
        // Each branch only defers to AsyncTask, so no mode gets extra setup here.
        switch (mode) {
            case 2 -> super.onPreExecute();
            case 0 -> super.onPreExecute();
            default -> super.onPreExecute();
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        SSLContext sc = null;
        switch (mode) {
            case 0:
                try {
                    // params must be a String[] whose first element is the config URL; a malformed
                    // URL breaks out of the switch and the task returns null.
                    this.context = new URL(((String[])params)[0]);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    break;
                }
                try {
                    sc = SSLContext.getInstance("");
                } catch (Exception e) {}
                // If getInstance throws, sc stays null and the connection keeps its default socket
                // factory.
                if (sc != null) {
                    try {
                        sc.init(null, null, new SecureRandom());
                    } catch (Exception e) {}
                }
                try {
                    // The URL must use https, because openConnection's result is cast to
                    // HttpsURLConnection; reads time out after 15 s and connects after 10 s.
                    this.target = (HttpsURLConnection)((URL)this.context).openConnection();
                    if (sc != null) ((HttpsURLConnection)this.target).setSSLSocketFactory(sc.getSocketFactory());

                    ((HttpsURLConnection)this.target).setReadTimeout(15000);
                    ((HttpsURLConnection)this.target).setConnectTimeout(10000);
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
                try {
                    // Only a 200 response is read; any other status falls through to break and
                    // yields null, which onPostExecute treats as a failed fetch.
                    if (((HttpsURLConnection)this.target).getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = ((HttpsURLConnection)this.target).getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuilder json = new StringBuilder();
                        String line;
                        // readLine drops line terminators, so the body is joined without newlines,
                        // which JSON tolerates because whitespace between tokens is optional.
                        while ((line = bufferedReader.readLine()) != null) {
                            json.append(line);
                        }
                        // The finally block still disconnects after this return.
                        return json.toString();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                   ((HttpsURLConnection)this.target).disconnect();
                }
                break;
            // Same steps as mode 0; only onPostExecute differs, sending the body to the
            // interstitial manager instead.
            case 1:
                try {
                    this.context = new URL(((String[])params)[0]);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    break;
                }
                try {
                    sc = SSLContext.getInstance("");
                } catch (Exception e) {}
                if (sc != null) {
                    try {
                        sc.init(null, null, new SecureRandom());
                    } catch (Exception e) {}
                }
                try {
                    this.target = (HttpsURLConnection)((URL)this.context).openConnection();
                    if (sc != null) ((HttpsURLConnection)this.target).setSSLSocketFactory(sc.getSocketFactory());

                    ((HttpsURLConnection)this.target).setReadTimeout(15000);
                    ((HttpsURLConnection)this.target).setConnectTimeout(10000);
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
                try {
                    if (((HttpsURLConnection)this.target).getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = ((HttpsURLConnection)this.target).getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuilder json = new StringBuilder();
                        String line;
                        while ((line = bufferedReader.readLine()) != null) {
                            json.append(line);
                        }
                        return json.toString();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    ((HttpsURLConnection)this.target).disconnect();
                }
                break;
            default:
                // Share mode: params[0] must be the BackgroundView to capture; the bitmap is sized
                // from its width and the bottom of its frame rectangle.
                BackgroundView mv = (BackgroundView)params[0];
                int width = mv.viewWidth;
                int height = mv.frameDstRect.bottom;
                WindowManager wm = (WindowManager)mv.context.getSystemService(Context.WINDOW_SERVICE);
                int[] screenSize = new int[2];
                Point size = new Point();
                wm.getDefaultDisplay().getSize(size);
                screenSize[0] = size.x;
                screenSize[1] = size.y;

                // A non-positive width falls back to the full screen width.
                if (width <= 0) {
                    width = screenSize[0];
                }

                // Without a usable height, it is rebuilt as the grave height plus a fixed fraction
                // of the screen height. Example: a 400x600 frame bitmap (ratio 1.5) over a
                // 720-wide background rect gives 1080, and a 1920 screen adds 1366, for 2446 in
                // total.
                if (height <= 0) {
                    int graveHeight = -1;
                    if (mv.frameBitmap != null && mv.backgroundDstRect != null) {
                        float aspectRatio = (float)mv.frameBitmap.getHeight() / (float)mv.frameBitmap.getWidth();
                        int graveWidth = (int)((float)mv.backgroundDstRect.width() * aspectRatio);
                        // A zero-width background rect falls back to the frame bitmap's own
                        // height.
                        graveHeight = graveWidth > 0 ? graveWidth : mv.frameBitmap.getHeight();
                    }
                    // If the frame bitmap or background rect is missing, graveHeight stays -1, so
                    // only the screen-based part remains.
                    height = graveHeight + (int)((float)screenSize[1] * 0.71191406f);
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Holding drawLock keeps other code that synchronizes on it from running while
                // drawFrame paints this canvas.
                synchronized (mv.drawLock) {
                    System.currentTimeMillis();
                    mv.drawFrame(canvas);
                }
                // Views at least 500 px wide are scaled to 500 px, keeping the frameDstRect.bottom
                // to viewWidth ratio: viewWidth 1080 with bottom 1620 gives 500 x 750.
                if (mv.viewWidth >= 500) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, 500, (int)((float)mv.frameDstRect.bottom / (float)mv.viewWidth * 500.0f), true);
                }

                MainActivity activity = (MainActivity)this.target;
                SimpleDateFormat fNameFormat = new SimpleDateFormat("" , Locale.ENGLISH);
                // The name comes from the current time through fNameFormat, so shares that format
                // to the same text share one file name.
                String fileName = "DeathDate_" + fNameFormat.format(new Date()) + ".jpg";
                File directory = null;
                // App-specific external storage is used only when it is mounted;
                // getExternalFilesDir can still return null, hence the internal files fallback.
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    directory = activity.getExternalFilesDir(null);
                }
                if (directory == null) {
                    directory = activity.getFilesDir();
                }
                directory.mkdirs();
                // A .nomedia marker keeps media scanners from indexing the saved images; failing
                // to create it is ignored.
                File nomedia = new File(directory, ".nomedia");
                try {
                    nomedia.createNewFile();
                } catch (IOException e) {}
                File file = new File(directory, fileName);
                // An existing file with the same name is kept and not rewritten; its path is
                // returned as is.
                if (!file.exists()) {
                    try (FileOutputStream out2 = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out2);
                    } catch (Exception e) {
                        // After a write failure the partial file is removed, but its path is still
                        // returned below.
                        file.delete();
                    }
                }
                return file.getAbsolutePath();
        }
        // Reached only when a network mode fails; onPostExecute reads null the same way as an
        // empty body.
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                String jsonResult = (String) result;
                BannerAdManager mgr = (BannerAdManager) this.host;
                // A non-empty body is stamped with the fetch time and written with commit(), so
                // the cache the manager's constructor reads is in place before parseConfig runs
                // and frees fetchTask.
                if (jsonResult != null && jsonResult.length() > 0) {
                    mgr.prefs.setJsonTime(System.currentTimeMillis());
                    SharedPreferences.Editor editor = mgr.prefs.sharedPreferences.edit();
                    editor.putString("AdsBanner.json", jsonResult);
                    editor.commit();
                    mgr.parseConfig(jsonResult);
                } else {
                    // On failure the task slot is freed so a later fetch can start, and
                    // runPendingAction settles any show request that was waiting for banners.
                    mgr.fetchTask = null;
                    mgr.runPendingAction();
                }
                break;
            case 1:
                String jsonResult2 = (String) result;
                InterstitialManager mgr2 = (InterstitialManager) this.host;
                // Same pattern as mode 0, using the interstitial manager's own cache key, parser
                // and pending-work methods.
                if (jsonResult2 != null && jsonResult2.length() > 0) {
                    mgr2.settings.saveJsonTime(System.currentTimeMillis());
                    SharedPreferences.Editor editor2 = ((SharedPreferences) mgr2.settings.value).edit();
                    editor2.putString("AdsInterstitial.json", jsonResult2);
                    editor2.commit();
                    mgr2.parseAds(jsonResult2);
                } else {
                    mgr2.loadTask = null;
                    mgr2.clearPending();
                }
                break;
            default:
                // The share branch of doInBackground returns a path on every path through it, so
                // path is expected non-null here.
                String path = (String) result;
                ProgressDialog progress = (ProgressDialog) this.host;
                // host may be null when no progress dialog was shown.
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
                MainActivity main = (MainActivity) this.context;
                File file = new File(path);
                Uri uri = null;
                try {
                    // The authority must match the app's declared FileProvider; if getUriForFile
                    // throws, uri stays null and the raw file path is used instead.
                    String authority = main.getPackageName() + ".fileprovider";
                    String displayName = main.getString(R.string.app_name) + ".jpg";
                    Uri fpUri = FileProvider.getUriForFile(main, authority, file);
                    uri = fpUri.buildUpon().appendQueryParameter("displayName", displayName).build();
                } catch (Exception e) {}
                if (uri == null) {
                    uri = Uri.parse(path);
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The MIME type comes from the file extension, so the saved .jpg maps to
                // image/jpeg.
                String extension = MimeTypeMap.getFileExtensionFromUrl(path);
                String mimeType = extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null;
                intent.setType(mimeType);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_SUBJECT, main.resources.getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, main.resources.getString(R.string.share_body) + " https://play.google.com/store/apps/details?id=" + main.getPackageName());
                if (uri != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // ClipData carries the same URI as EXTRA_STREAM so that the read-permission
                    // flag on the intent also covers it.
                    intent.setClipData(ClipData.newRawUri("", uri));
                }
                // Each activity that can handle the send intent is also granted read and write
                // access to the URI directly, by package name.
                for (ResolveInfo resolveInfo : main.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    main.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                try {
                    // Failure to start the chooser is ignored without notice.
                    main.startActivity(Intent.createChooser(intent, main.resources.getString(R.string.share_title)));
                } catch (Exception e) {}
                break;
        }
    }
}
