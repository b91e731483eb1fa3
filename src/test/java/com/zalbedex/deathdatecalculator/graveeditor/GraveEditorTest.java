/*
 * Drives the grave editor end to end under Robolectric with native graphics, playing the user
 * through AppDriver. Each test starts from shared preferences seeded in the @Before method, so the
 * start screen offers a last grave. It then opens the card or the customize screen, taps the
 * BackgroundView's controls at their hit rects and clicks the activity's views. Frames are pumped
 * until the background's loader threads have caught up. Assertions check both the saved
 * preferences and the BackgroundView's public fields, and the photo tests act as picker, camera
 * and cropper by feeding results back through the shadow activity.
 */
package com.zalbedex.deathdatecalculator.graveeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import app.ads.AdPrefs;

import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;
import com.zalbedex.deathdatecalculator.graveeditor.views.BackgroundView;

import eu.janmuller.android.simplecropimage.CropImage;

import grave.GraveAssets;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The grave editor's jobs, driven as a user drives them: the strip, the grave's controls, the photo and share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraveEditorTest {
    /**
     * Preference key for the chosen design's index, which is the same index used into the
     * GraveAssets arrays.
     */
    private static final String DESIGN = "deathdate.editorCustomizeGrabeIndex";
    private SharedPreferences prefs;

    /** A user who calculated once before: the start screen offers the last grave. */
    @Before
    public void lastGraveSaved() throws Exception {
        // FileProvider keeps its roots in a static cache that would outlive this test's folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection must lift access before the map can be read and
        // cleared.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The static instance is dropped so that state from an earlier test does not carry into
        // the activity this test builds.
        AdPrefs.instance = null;
        // The same preferences file the app writes on each tap, so tests can both seed it and read
        // back what the app saved.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Ads.sharedName", 0);
        // commit writes synchronously, so the activity built next by AppDriver already sees these
        // values. The keys are written exactly as the app spells them.
        prefs.edit().putBoolean("deathdate.atLeastOneCalculation", true).putBoolean("deathdate.firstTime", false)
                .putLong("deathdate.lastTimeAdDisplayed", System.currentTimeMillis())
                .putString("deathdate.editorGraveFirstLine", "Ann").putString("deathdate.editoGraveDescription", "Marie Lee").commit();
    }

    /**
     * Returns a driver showing the card for the saved grave, with its text laid out.
     */
    private static AppDriver openCard() {
        AppDriver app = new AppDriver();
        // One frame first, so the background has drawn and its loaders have run before the start
        // screen is clicked.
        app.frame();
        app.activity.findViewById(R.id.start_last_grave).performClick();
        // Text layout happens across frames, so waiting on the flag ensures card fields such as
        // the date offsets are final.
        until(app, () -> app.background.textLayoutReady);
        return app;
    }

    private static AppDriver openCustomize() {
        AppDriver app = openCard();
        app.activity.findViewById(R.id.card_customize).performClick();
        // State 2 is what the customize click leads to, while a later test sees 1 again after
        // save. The refresh flag must also clear, or the hit rects may still be stale.
        until(app, () -> app.background.currentState == 2 && !app.background.needsTextRefresh);
        return app;
    }

    /** Draws frames until the loaders and the photo thread have done their part. */
    private static void until(AppDriver app, BooleanSupplier done) {
        // At most 250 rounds of a 20 ms sleep and a frame, so background threads get at least
        // about 5 seconds of real time. The condition is checked before each round, so one that
        // already holds costs no frames.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                // Real sleeping gives the loader and photo threads time to finish the work that
                // the joins in AppDriver.frame wait on.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            app.frame();
        }
        // Fails the test if the condition still does not hold once the rounds are spent.
        assertTrue(done.getAsBoolean());
    }

    /** A finger down and up on the middle of a control, then a frame. */
    private static void tap(AppDriver app, Rect rect) {
        // The arguments are downTime, eventTime, action, x, y and metaState. DOWN and UP land on
        // the same point 10 ms apart, so there is no movement between them.
        app.background.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        app.background.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
        // Runs anything the touch handlers posted before the frame draws the result.
        app.idle(0);
        app.frame();
    }

    /**
     * Writes a solid red PNG of the given size. Tests tell which file was loaded by the bitmap's
     * size, for example 40 wide here against 60 or 50 later.
     */
    private static File picture(File dir, String name, int width, int height) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs the cropper the app started and hands its result back as the system would. */
    private static void crop(AppDriver app) {
        // Request 103 is the crop request; the photo test shows 101 for picking and 102 for the
        // camera.
        IntentForResult started = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(103, started.requestCode);
        assertEquals(CropImage.class.getName(), started.intent.getComponent().getClassName());
        // Actually runs the CropImage activity on the app's intent, and it must finish with
        // RESULT_OK.
        Activity cropper = Robolectric.buildActivity(CropImage.class, started.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The result goes back with null data, so the app must find the crop's output without any
        // returned intent.
        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK, null);
    }

    /**
     * Checks the design strip: one entry per design, 16 in all.
     */
    private static void assertHighlighted(MainActivity activity, int chosen) {
        assertEquals(16, activity.graveOptionsContainer.getChildCount());
        for (int i = 0; i < 16; i++) {
            // Each entry's first child is an ImageView holding a LayerDrawable.
            ImageView image = (ImageView) ((ViewGroup) activity.graveOptionsContainer.getChildAt(i)).getChildAt(0);
            LayerDrawable layers = (LayerDrawable) image.getDrawable();
            Bitmap design = ((BitmapDrawable) activity.getResources().getDrawable(GraveAssets.graveImageIds[i])).getBitmap();
            // The inner_image layer must hold that design's strip picture from graveImageIds.
            assertTrue(((BitmapDrawable) layers.findDrawableByLayerId(R.id.inner_image)).getBitmap().sameAs(design));
            // The inner_photo layer is fully opaque for the chosen entry and transparent for every
            // other.
            assertEquals(i == chosen ? 255 : 0, ((GradientDrawable) layers.findDrawableByLayerId(R.id.inner_photo)).getAlpha());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void designStripSavesTheChosenDesignAndRedrawsTheGrave() throws Exception {
        // Seeded before opening, so the strip must come up already showing the saved choice.
        prefs.edit().putInt(DESIGN, 10).commit();
        AppDriver app = openCustomize();
        MainActivity activity = app.activity;
        BackgroundView view = app.background;
        // Runs delayed work due within 100 ms, after which the saved entry must be scrolled into
        // the middle.
        app.idle(100);
        assertHighlighted(activity, 10);
        ViewGroup saved = (ViewGroup) activity.graveOptionsContainer.getChildAt(10);
        // Centre of entry 10 in the scroll view's visible coordinates: left plus half its width,
        // minus the current scroll.
        int middle = saved.getLeft() + saved.getWidth() / 2 - activity.graveOptionsScroll.getScrollX();
        // Within 4 px of the scroll view's own centre, i.e. the saved entry is centred.
        assertEquals(activity.graveOptionsScroll.getWidth() / 2, middle, 4);

        ((ViewGroup) activity.graveOptionsContainer.getChildAt(9)).getChildAt(0).performClick();
        // The click saves the new index at once, without waiting for a frame.
        assertEquals(9, prefs.getInt(DESIGN, 0));
        assertHighlighted(activity, 9);
        // The grave itself uses graveDrawables, not the strip's graveImageIds.
        Bitmap design = ((BitmapDrawable) activity.getResources().getDrawable(GraveAssets.graveDrawables[9])).getBitmap();
        // The redraw happens on the background's threads, so the test waits until both the text
        // alpha and the grave bitmap match design 9.
        until(app, () -> view.textAlpha == GraveAssets.alphas[9] && view.graveBitmap.sameAs(design));
        assertEquals(GraveAssets.textColors[9], grave.TextLineDrawer.textColor);
        // The grave's bottom is the frame's bottom plus bottomOffsets[9] times the view height,
        // truncated to int.
        assertEquals(view.frameDstRect.bottom + (int) (GraveAssets.bottomOffsets[9] * view.viewHeight), view.graveRect.bottom);
        // Saves the composed screen to target/customize-screen.png.
        app.screenshot("customize-screen");

        activity.findViewById(R.id.customize_save).performClick();
        // Saving flips to child 4 and empties the strip.
        assertEquals(4, activity.viewFlipper.getDisplayedChild());
        assertEquals(0, activity.graveOptionsContainer.getChildCount());
        activity.findViewById(R.id.card_customize).performClick();
        // Reopening rebuilds the strip from the saved index 9.
        assertHighlighted(activity, 9);
    }

    @Test
    public void graveControlsHideTheDescriptionRemoveThePhotoAndOpenTheEditor() throws Exception {
        // A 40 by 40 photo, so a width of 40 identifies it as the loaded photo later.
        File photo = picture(RuntimeEnvironment.getApplication().getFilesDir(), "old.png", 40, 40);
        prefs.edit().putBoolean("deathdate.editorDescriptionVisible", true).putBoolean("deathdate.editorIsPhoto", true)
                .putString("deathdate.editorPhotoSrc", photo.getPath()).commit();
        AppDriver app = openCustomize();
        BackgroundView view = app.background;
        assertEquals(40, view.photoBitmap.getWidth());
        // The toggle sits at 45 degrees while the description is shown.
        assertEquals(45.0F, view.descToggleRotation, 0.0F);

        tap(app, view.descToggleHitRect);
        assertFalse(prefs.getBoolean("deathdate.editorDescriptionVisible", true));
        assertFalse(view.descriptionVisible);
        // Real time passes before the next frame, after which the toggle's rotation is expected to
        // have settled at 0.
        Thread.sleep(320);
        app.frame();
        assertEquals(0.0F, view.descToggleRotation, 0.0F);

        tap(app, view.photoToggleHitRect);
        assertFalse(prefs.getBoolean("deathdate.editorIsPhoto", true));
        // The replacement picture loads on a thread, so the test waits until the width is no
        // longer 40 and isPhoto is off.
        until(app, () -> view.photoBitmap.getWidth() != 40 && !view.isPhoto);

        tap(app, view.titleEditHitRect);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title's edit tap opens the activity's editorDialog, prefilled with the saved first
        // line.
        assertTrue(dialog == app.activity.editorDialog && dialog.isShowing());
        assertEquals("Ann", ((EditText) dialog.findViewById(R.id.dialog_input)).getText().toString());
        assertEquals("Save", ((Button) dialog.findViewById(R.id.dialog_positive)).getText().toString());
    }

    @Test
    public void dateStyleCyclesThroughEightStylesAndWraps() {
        AppDriver app = openCustomize();
        BackgroundView view = app.background;
        // Eight taps make tap % 8 run 1 through 7 and then 0, showing the style wraps back to the
        // start.
        for (int tap = 1; tap <= 8; tap++) {
            String before = view.deathDateText;
            tap(app, view.styleHitRect);
            assertEquals(tap % 8, prefs.getInt("deathdate.gravedateStyleID", -1));
            // 28, 4 and 2064 are the date parts formatGraveDate is expected to receive under these
            // preferences.
            assertEquals(MainActivity.formatGraveDate(tap % 8, 28, 4, 2064), view.deathDateText);
            assertNotEquals(before, view.deathDateText);
        }
    }

    @Test
    public void birthDateToggleIsSavedAndAddsItsLineOnTheCard() {
        AppDriver app = openCard();
        BackgroundView view = app.background;
        // The death line's vertical offset is recorded on the card before the birth line is turned
        // on.
        int deathLineWithout = view.deathDateOffset[1];
        app.activity.findViewById(R.id.card_customize).performClick();
        until(app, () -> view.currentState == 2 && !view.needsTextRefresh);

        tap(app, view.birthToggleHitRect);
        assertTrue(prefs.getBoolean("deathdate.editorBorndateVisible", false));
        assertTrue(view.birthToggleOn);
        app.activity.findViewById(R.id.customize_save).performClick();
        // After saving, the card (state 1) must finish its text refresh before the offsets are
        // compared.
        until(app, () -> view.currentState == 1 && !view.needsTextRefresh);
        assertTrue(view.birthDateVisible);
        // The birth line sits above the death line, which has moved from where it was.
        assertTrue(view.birthDateOffset[1] < view.deathDateOffset[1]);
        assertNotEquals(deathLineWithout, view.deathDateOffset[1]);
    }

    @Test
    public void editDialogSavesTrimmedTextByGraveTypeAndALongFirstLineShrinks() {
        AppDriver app = openCustomize();
        BackgroundView view = app.background;
        // Size before the long name, to show that it shrinks.
        int mainSize = view.mainTextSize;

        tap(app, view.descEditHitRect);
        // A description edit sets graveType 1, and a title edit sets 0.
        assertEquals(1, app.activity.graveType);
        // Spaces around the typed text are trimmed on save, and the other field keeps its value.
        saveInDialog(app, "Marie Lee", "  Jones  ");
        assertEquals("Jones", prefs.getString("deathdate.editoGraveDescription", null));
        assertEquals("Ann", prefs.getString("deathdate.editorGraveFirstLine", null));
        assertEquals("Jones", view.descriptionText);

        tap(app, view.titleEditHitRect);
        assertEquals(0, app.activity.graveType);
        saveInDialog(app, "Ann", " Bartholomew-Maximilian Worthington ");
        assertEquals("Bartholomew-Maximilian Worthington", view.firstLineText);
        assertEquals("Jones", prefs.getString("deathdate.editoGraveDescription", null));
        // A first line too wide for the text area lowers mainTextSize.
        assertTrue(view.mainTextSize < mainSize);
        // The paint is set to the new size so the measurement below matches what is drawn.
        view.textPaint.setTextSize(view.mainTextSize);
        assertTrue(view.textPaint.measureText(view.firstLineText) <= view.textArea.width());
    }

    /** The edit dialog as the user fills it in: it shows the current text, the user types and saves. */
    private static void saveInDialog(AppDriver app, String shown, String typed) {
        // The latest dialog is the one the tap just opened; it must show the current text, and the
        // positive button must close it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText input = dialog.findViewById(R.id.dialog_input);
        assertEquals(shown, input.getText().toString());
        input.setText(typed);
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertFalse(dialog.isShowing());
        app.frame();
    }

    @Test
    public void photoIsChosenOrTakenThenCroppedOntoTheGraveReplacingTheOldFile() throws Exception {
        AppDriver app = openCustomize();
        MainActivity activity = app.activity;
        BackgroundView view = app.background;

        // Tapping the photo opens the help dialog, whose positive button picks a picture and whose
        // negative button, labelled photo_take, uses the camera.
        tap(app, view.photoDstRect);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help == activity.helpDialog && help.isShowing());
        assertEquals(activity.getString(R.string.photo_take), ((Button) help.findViewById(R.id.dialog_negative)).getText().toString());
        help.findViewById(R.id.dialog_positive).performClick();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File chosen = picture(activity.getCacheDir(), "chosen.png", 60, 80);
        // The picked picture comes back as a file Uri in the result data, and the cropper runs
        // next.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        crop(app);
        assertTrue(prefs.getBoolean("deathdate.editorIsPhoto", false));
        assertEquals(chosen.getPath(), prefs.getString("deathdate.editorPhotoSrc", null));
        // 60 by 80 becomes 60 by 60, and 90 by 50 later becomes 50 wide, so the cropped photo ends
        // up square with its shorter side.
        until(app, () -> view.photoBitmap.getWidth() == 60 && view.photoBitmap.getHeight() == 60);

        // A capture activity is registered so the camera intent has somewhere to resolve; without
        // one, the error-path test shows a toast instead.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, capture);
        tap(app, view.photoDstRect);
        help.findViewById(R.id.dialog_negative).performClick();
        IntentForResult take = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(102, take.requestCode);
        // The camera is given a content Uri from the app's FileProvider, and the target file's
        // path is saved under capturedPhotoSrc.
        Uri output = take.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals(activity.getPackageName() + ".fileprovider", output.getAuthority());
        File taken = new File(prefs.getString("deathdate.capturedPhotoSrc", null));
        assertEquals(activity.getExternalFilesDir("Pictures"), taken.getParentFile());
        // No camera runs, so the test writes the picture it would have taken at that path.
        picture(taken.getParentFile(), taken.getName(), 90, 50);
        shadowOf(activity).receiveResult(take.intent, Activity.RESULT_OK, null);
        crop(app);
        assertEquals(taken.getPath(), prefs.getString("deathdate.editorPhotoSrc", null));
        // Replacing the photo deletes the previously chosen file.
        assertFalse(chosen.exists());
        until(app, () -> view.photoBitmap.getWidth() == 50);
    }

    @Test
    public void photoPathsErrorsShowTheToastAndNoPickerFallsBackToAChooser() throws Exception {
        AppDriver app = openCustomize();
        MainActivity activity = app.activity;
        String error = activity.getString(R.string.crop_photo_error);

        tap(app, app.background.photoDstRect);
        activity.helpDialog.findViewById(R.id.dialog_positive).performClick();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // A result with no data Uri shows the crop error toast.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A picked picture whose file is gone: its content cannot be read.
        Uri gone = Uri.parse("content://media/external/images/media/7");
        // A content Uri whose stream fails on read stands for a picked picture whose file is gone.
        shadowOf(activity.getContentResolver()).registerInputStream(gone, new InputStream() {
            @Override
            public int read() throws FileNotFoundException {
                throw new FileNotFoundException();
            }
        });
        // Called directly with request 101; it must toast a second time and start no cropper.
        activity.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(gone));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        ShadowToast.reset();

        tap(app, app.background.photoDstRect);
        // With no capture activity registered, the camera button only toasts.
        activity.helpDialog.findViewById(R.id.dialog_negative).performClick();
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // No picker installed; the system's chooser is always there.
        ComponentName system = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(system);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(system, choose);
        // With activity checking on, only registered activities resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(app, app.background.photoDstRect);
        activity.helpDialog.findViewById(R.id.dialog_positive).performClick();
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent content = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("image/*", content.getType());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void shareRendersTheGraveIntoAJpegAndStartsAChooser() throws Exception {
        AppDriver app = openCustomize();
        MainActivity activity = app.activity;
        BackgroundView view = app.background;
        // Under xhdpi the view is 640 pixels wide, the base for the height check at the end.
        assertEquals(640, view.viewWidth);

        activity.findViewById(R.id.customize_share).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        Intent chooser = null;
        // The share image is built off the main thread; the test polls up to 250 times, idling the
        // looper so the posted chooser start can run.
        for (int i = 0; i < 250 && (chooser = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            Thread.sleep(20);
            app.idle(0);
        }
        assertNotNull(chooser);
        // The progress dialog is dismissed once the chooser starts.
        assertFalse(progress.isShowing());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.share_body) + " https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(activity.getPackageName() + ".fileprovider", stream.getAuthority());

        byte[] jpeg;
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            jpeg = in.readAllBytes();
        }
        // The first two bytes, read big-endian, must be 0xFFD8, the marker every JPEG starts with.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
        Bitmap shared = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(500, shared.getWidth());
        // The image is 500 wide and covers the view down to the frame's bottom, scaled by 500/640
        // with integer division; for example, a bottom of 1000 gives 781.
        assertEquals(view.frameDstRect.bottom * 500 / 640, shared.getHeight());
    }
}
