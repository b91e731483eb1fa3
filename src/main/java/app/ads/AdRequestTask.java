package app.ads;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

/**
 * Sends one ad report (the JSON of BannerAdManager.buildRequestJson or
 * InterstitialManager.buildAdRequest) to the house ad server as a POST body. The server's address
 * is a hidden string; while it cannot be parsed as a URL the task ends without a request, as the
 * configuration fetch of AsyncAdTask does.
 */
public final class AdRequestTask extends AsyncTask<String, Void, Void> {
    public final Activity activity;
    public final Object manager;

    public AdRequestTask(Activity activity, Object manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    protected Void doInBackground(String... params) {
        // Sends nothing when the task gets no argument or a null one.
        String json = params.length > 0 ? params[0] : null;
        if (json == null) {
            return null;
        }
        URL url;
        try {
            url = new URL(StringDecoder.decodeXorHex(""));
        } catch (MalformedURLException e) {
            return null;
        }
        HttpsURLConnection connection = null;
        try {
            connection = (HttpsURLConnection) url.openConnection();
            // The read limit is 15 s and the connect limit is 10 s, so a stalled server ends the
            // task instead of holding the background thread.
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // try-with-resources closes the body stream before the response is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // Reading the response code completes the exchange; neither the code nor the body is
            // used.
            connection.getResponseCode();
        } catch (IOException e) {
            // A failure is only logged, and the report is not retried.
            e.printStackTrace();
        } finally {
            if (connection != null) {
                // Runs after success and failure alike.
                connection.disconnect();
            }
        }
        return null;
    }
}
