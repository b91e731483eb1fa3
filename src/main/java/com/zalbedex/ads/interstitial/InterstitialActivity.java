package com.zalbedex.ads.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import ads.AdEntry;
import ads.StringDecoder;

import app.ads.StoreAvailability;
import app.ads.StoreLinkClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The house interstitial: the ad image of InterstitialManager.showInterstitial's extras on the ad's
 * background colour. A tap opens the ad in a store (StoreLinkClickListener kind 1, which then
 * calls dismiss(2)); the close button and Back call dismiss(1).
 */
public final class InterstitialActivity extends Activity {
    public StoreAvailability storeAvailability;
    public AdEntry adEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The image address and the Huawei id travel under the extras' hidden keys, as put.
        String image = intent.getStringExtra("");
        // Black when the extra is missing.
        int backgroundColor = intent.getIntExtra("extra_bckColor", Color.BLACK);
        // Only the portrait image is used; the other image fields stay null.
        adEntry = new AdEntry(image, null, null, null, backgroundColor, intent.getStringExtra("extra_gpPackage"),
                intent.getStringExtra("extra_amPackage"), intent.getStringExtra("extra_ssPackage"), intent.getStringExtra(""));
        // Made by the first ad shown, with that activity as its context, and reused by every later
        // ad.
        if (StoreAvailability.secondaryInstance == null) {
            StoreAvailability.secondaryInstance = new StoreAvailability(this, StringDecoder.decode(""), 1);
        }
        storeAvailability = StoreAvailability.secondaryInstance;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(backgroundColor);
        // The whole screen takes the tap, including the area around the image.
        root.setOnClickListener(new StoreLinkClickListener(this, 1));
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // -1 makes the image fill the parent; -2 below sizes the button to its content.
        root.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        ImageButton close = new ImageButton(this);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setBackgroundColor(Color.TRANSPARENT);
        close.setOnClickListener(v -> dismiss(1));
        // Added after the image, so it draws above it and gets taps on its area first.
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);

        // Without an image address only the background colour shows, and a tap still opens the
        // store.
        if (image != null) {
            RequestManager requestManager = Glide.get(this).requestManagerRetriever.get(this);
            // Glide loads the image asynchronously into the view.
            new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(image).into(imageView);
        }
    }

    @Override
    public void onBackPressed() {
        dismiss(1);
    }

    /** Ends the ad with its result for MainActivity.onActivityResult: 1 seen, 2 clicked. */
    public final void dismiss(int result) {
        Intent data = new Intent();
        // Read by MainActivity.onActivityResult; the package name identifies which ad was shown.
        data.putExtra("extra_backResult", result);
        data.putExtra("extra_adPackageName", adEntry.gpPackage);
        // RESULT_OK even for a plain close; extra_backResult tells the two outcomes apart.
        setResult(RESULT_OK, data);
        finish();
    }
}
