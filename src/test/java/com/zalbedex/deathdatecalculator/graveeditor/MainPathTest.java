/*
 * Drives MainActivity through its screens as a user would and checks each job: the start screen,
 * setup, the questions, the timed calculating step, the grave card, the life figures, the
 * last-grave shortcut and the more-apps link. The static helpers here are shared with
 * MainPathRulesTest. Each helper performs the action and then advances the main looper through
 * AppDriver.idle, so steps the app posts with a delay run at the expected moment. The flipper's
 * children are screens by index: 0 start, 1 setup, 2 questions, 3 calculating, 4 grave card, 5
 * customize, 6 figures, 7 final. Saved preferences outlive restart, which is how the restore and
 * last-grave tests work.
 */
package com.zalbedex.deathdatecalculator.graveeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import app.ads.AdPrefs;

import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

import grave.ConfirmDialog;
import grave.GraveNode;
import grave.SpinnerItem;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main path's jobs, one test each, driven through MainActivity's views as a user drives them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainPathTest {

    /**
     * Runs both before and after each test, so no AdPrefs object left in the static field by one
     * test reaches the next.
     */
    @Before
    @After
    public void freshPrefs() {
        AdPrefs.instance = null;
    }

    static void click(AppDriver app, int id) {
        // idle(0) runs what the click posted without delay, so the screen change is in place
        // before the caller asserts.
        app.activity.findViewById(id).performClick();
        app.idle(0);
    }

    static String text(AppDriver app, int id) {
        return ((TextView) app.activity.findViewById(id)).getText().toString();
    }

    static int prefInt(AppDriver app, String key) {
        // Returns -1 for a missing key; tests use this to tell a skipped question from answer 0.
        return app.activity.prefs.sharedPreferences.getInt(key, -1);
    }

    /** Fills the setup screen (null name, position 0 or year 0 leave a field unset). */
    static void fill(AppDriver app, String name, int country, int sex, int year, int month, int day) {
        if (name != null) app.activity.nameInput.setText(name);
        // Position 0 of each spinner is a placeholder, so passing 0 leaves country or sex unset.
        app.activity.countrySpinner.setSelection(country);
        app.activity.sexSpinner.setSelection(sex);
        if (year != 0) {
            // The birth date is set through the activity's own dialog and confirmed with its
            // positive button, so the activity's listener stores and shows it. The month is
            // zero-based: 1980, 4, 17 is 17 May.
            click(app, R.id.setup_birth_date);
            DatePickerDialog dialog = app.activity.datePickerDialog;
            dialog.getDatePicker().updateDate(year, month, day);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            app.idle(0);
        }
    }

    /** Taps an answer and lets its 600 ms step run. */
    static void answer(AppDriver app, int index) {
        app.activity.answerViews[index].performClick();
        // The tap posts its move to the next question 600 ms ahead. Advancing exactly 600 ms runs
        // it, while 599 ms does not, as the highlight test shows.
        app.idle(600);
    }

    /** Answers with the given choices, then 0, until the calculating screen shows. */
    static void answerAll(AppDriver app, int... choices) {
        // Keeps answering while the question screen (child 2) is displayed, so the number of
        // answers follows the branches taken. Surplus choices are ignored, and once the list runs
        // out every later answer is 0.
        for (int i = 0; app.activity.viewFlipper.getDisplayedChild() == 2; i++) {
            answer(app, i < choices.length ? choices[i] : 0);
        }
    }

    /** Start, setup (Ann Marie Lee, country 1, male, 1 Jan 2000), all first answers, the 5 s step. */
    static AppDriver calculate(AppDriver app) {
        click(app, R.id.start_button);
        fill(app, "Ann Marie Lee", 1, 1, 2000, 0, 1);
        click(app, R.id.setup_next);
        answerAll(app);
        // The calculating screen waits 5000 ms before showing the card.
        app.idle(5000);
        return app;
    }

    static AppDriver restart(AppDriver app) {
        // Takes the old activity through pause, stop and destroy before a new one is created, so
        // the new activity starts from what the old one saved.
        app.controller.pause().stop().destroy();
        return new AppDriver();
    }

    @Test
    public void startScreenOpensSetupInfoAndPrivacyAndShowsLastGraveAfterACalculation() {
        AppDriver app = new AppDriver();
        // The last-grave entry stays hidden until a calculation has finished.
        assertEquals(View.GONE, app.activity.findViewById(R.id.start_last_grave_wrapper).getVisibility());
        click(app, R.id.start_info);
        ConfirmDialog info = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals(app.activity.getString(R.string.app_name), ((TextView) info.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(app.activity.getString(R.string.info_copy_text), ((TextView) info.findViewById(R.id.dialog_message)).getText().toString());
        assertEquals(app.activity.getString(R.string.info_copy_build), ((TextView) info.findViewById(R.id.dialog_body)).getText().toString());
        info.dismiss();
        click(app, R.id.start_privacy_policy);
        // The privacy button opens the policy URL through an ACTION_VIEW intent rather than inside
        // the app.
        Intent privacy = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse(app.activity.getString(R.string.app_privacy_policy_url)), privacy.getData());
        click(app, R.id.start_button);
        assertEquals(1, app.activity.viewFlipper.getDisplayedChild());

        // A full calculation followed by a new activity stands for the next launch, where the
        // entry must now show.
        app = restart(calculate(new AppDriver()));
        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.start_last_grave_wrapper).getVisibility());
    }

    @Test
    public void setupSavesItsFieldsShowsQuestionOneAndIsRestoredOnTheNextStart() {
        AppDriver app = new AppDriver();
        click(app, R.id.start_button);
        // The country spinner's position 0 is a nameless placeholder. Position 1 holds
        // country_names[0] with flag_0, so positions run one ahead of the array indices.
        SpinnerItem placeholder = (SpinnerItem) app.activity.countrySpinner.getItemAtPosition(0);
        SpinnerItem first = (SpinnerItem) app.activity.countrySpinner.getItemAtPosition(1);
        assertNull(placeholder.name);
        assertEquals(app.activity.getResources().getStringArray(R.array.country_names)[0], first.name);
        assertEquals(R.drawable.flag_0, first.iconId);
        long before = System.currentTimeMillis();
        fill(app, "Ann Marie Lee", 3, 2, 1980, 4, 17);
        DatePicker picker = app.activity.datePickerDialog.getDatePicker();
        // The picker's latest date is now, bounded by the times read before and after fill. Its
        // earliest date is a fixed span before now, checked to within a minute.
        assertTrue(picker.getMaxDate() >= before && picker.getMaxDate() <= System.currentTimeMillis());
        assertEquals(before - 3773952000000L, picker.getMinDate(), 60000);
        String shownDate = text(app, R.id.setup_birth_date);
        assertFalse(shownDate.isEmpty());

        click(app, R.id.setup_next);
        assertEquals(2, app.activity.viewFlipper.getDisplayedChild());
        assertEquals(app.activity.getString(R.string.question_1), text(app, R.id.question_grave_name));
        AdPrefs prefs = app.activity.prefs;
        // Setup splits "Ann Marie Lee" at the first space: "Ann" becomes the first line and "Marie
        // Lee" the description, marked visible. Country, sex and the birth date parts are stored
        // as given, with the month zero-based.
        assertEquals("Ann", prefs.sharedPreferences.getString("deathdate.editorGraveFirstLine", null));
        assertEquals("Marie Lee", prefs.sharedPreferences.getString("deathdate.editoGraveDescription", null));
        assertTrue(prefs.sharedPreferences.getBoolean("deathdate.editorDescriptionVisible", false));
        assertEquals(Arrays.asList(3, 2, 1980, 4, 17), Arrays.asList(prefInt(app, "deathdate.userCountry"),
                prefInt(app, "deathdate.userSx"), prefInt(app, "deathdate.userDateBirthYear"),
                prefInt(app, "deathdate.userDateBirthMonth"), prefInt(app, "deathdate.userDateBirthDay")));

        app = restart(app);
        // On the next start, every setup field shows its saved value again, including the same
        // formatted birth date.
        assertEquals("Ann Marie Lee", app.activity.nameInput.getText().toString());
        assertEquals(3, app.activity.countrySpinner.getSelectedItemPosition());
        assertEquals(2, app.activity.sexSpinner.getSelectedItemPosition());
        assertEquals(shownDate, text(app, R.id.setup_birth_date));
    }

    @Test
    public void questionTapHighlightsBlocksTouchesThenGoesOnAndBackWalksUp() {
        AppDriver app = new AppDriver();
        click(app, R.id.start_button);
        fill(app, "Ann", 1, 1, 2000, 0, 1);
        click(app, R.id.setup_next);
        // Nothing is answered yet, so next shows a toast and the page stays the same.
        assertEquals("1/19", text(app, R.id.question_page_counter));
        click(app, R.id.question_next);
        assertEquals(app.activity.getString(R.string.question_choose_answer), ShadowToast.getTextOfLatestToast());
        assertEquals("1/19", text(app, R.id.question_page_counter));

        app.activity.answerViews[1].performClick();
        // The tapped answer's background colour must differ from an untapped one's; both are read
        // from their GradientDrawable backgrounds.
        int selected = ((GradientDrawable) app.activity.answerViews[1].getBackground()).getColor().getDefaultColor();
        int other = ((GradientDrawable) app.activity.answerViews[0].getBackground()).getColor().getDefaultColor();
        assertNotEquals(other, selected);
        WindowManager.LayoutParams window = app.activity.getWindow().getAttributes();
        // While the move is pending, FLAG_NOT_TOUCHABLE on the window blocks further taps. The
        // flag is cleared once the move runs.
        assertTrue((window.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        app.idle(599);
        assertEquals(app.activity.getString(R.string.question_1), text(app, R.id.question_grave_name));
        app.idle(1);
        // Answer 1 on question 1 jumps to question_15 and lowers the total from 19 to 18, since
        // that branch skips questions.
        assertEquals("2/18", text(app, R.id.question_page_counter));
        assertEquals(app.activity.getString(R.string.question_15), text(app, R.id.question_grave_name));
        assertEquals(0, app.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        click(app, R.id.question_back);
        // Back keeps the total of the branch last taken ("1/18"). Back from question 1 leaves for
        // setup.
        assertEquals("1/18", text(app, R.id.question_page_counter));
        assertEquals(app.activity.getString(R.string.question_1), text(app, R.id.question_grave_name));
        click(app, R.id.question_back);
        assertEquals(1, app.activity.viewFlipper.getDisplayedChild());
    }

    @Test
    public void lastAnswerSavesTheDateTurnsTheHourglassFiveSecondsThenShowsTheCard() throws Exception {
        AppDriver app = new AppDriver();
        click(app, R.id.start_button);
        fill(app, "Ann", 1, 1, 2000, 0, 1);
        click(app, R.id.setup_next);
        answerAll(app, 1, 0, 0, 0, 0, 0, 0, 0, 1);
        assertEquals(3, app.activity.viewFlipper.getDisplayedChild());
        // graveTree.value holds the question nodes in order. Each node's selection must equal its
        // saved userAnswer key, and questions the path skipped stay -1, as userAnswer1 does after
        // the first answer's branch.
        GraveNode[] tree = (GraveNode[]) app.activity.graveTree.value;
        for (int i = 0; i < tree.length; i++) {
            assertEquals(tree[i].selection, prefInt(app, "deathdate.userAnswer" + i));
        }
        assertEquals(1, prefInt(app, "deathdate.userAnswer0"));
        assertEquals(-1, prefInt(app, "deathdate.userAnswer1"));
        assertEquals(1, prefInt(app, "deathdate.userAnswer9"));
        assertNotEquals(-1, prefInt(app, "deathdate.userDateDeathYear"));

        // The host's Choreographer would run the scene's sprite animators to their end in idle(),
        // moving the clock past the 5 s step; paused, animation frames wait for idle(ms).
        ShadowChoreographer.setPaused(true);
        // Four frames let the hourglass load its images and lay out; the sand rectangles are sized
        // from hourglassRect.
        app.frames(4);
        assertTrue(app.background.hourglassLoaded && app.background.hourglassLaidOut);
        // The sand's height is its fraction of the glass's height (the last frame's is 0.56).
        assertEquals((int) (0.56F * app.background.hourglassRect.height()), app.background.sandDstRects[8].height());
        // Real time is let pass before one more frame, and the sand must then have moved past its
        // first frame.
        Thread.sleep(150);
        app.frame();
        assertTrue(app.background.sandFrame > 0);

        // Back during the wait returns to the questions and turns the hourglass off. The 2 s idle
        // shows the cancelled wait does not move on by itself.
        app.activity.onBackPressed();
        assertEquals(2, app.activity.viewFlipper.getDisplayedChild());
        assertFalse(app.background.hourglassEnabled);
        app.idle(2000);
        click(app, R.id.question_next);
        // Next on the last question starts the whole 5000 ms wait again. The screen is still
        // calculating at 4999 ms and shows the card at 5000 ms. Reaching the card starts grave
        // editing and records that a calculation finished.
        app.idle(4999);
        assertEquals(3, app.activity.viewFlipper.getDisplayedChild());
        app.idle(1);
        assertEquals(4, app.activity.viewFlipper.getDisplayedChild());
        assertTrue(app.background.graveEditing);
        assertTrue(app.activity.prefs.sharedPreferences.getBoolean("deathdate.atLeastOneCalculation", false));
    }

    @Test
    public void graveCardDrawsTheNameDescriptionAndDeathDateInTheSavedStyle() {
        AppDriver app = calculate(new AppDriver());
        // The style is saved after the card is already showing, so the text drawn on the following
        // frames must already use it.
        app.activity.prefs.putInt(6, "deathdate.gravedateStyleID");
        app.frames(4);
        assertTrue(app.background.graveAssetsLoaded && app.background.textLayoutReady);
        assertEquals("Ann", app.background.firstLineText);
        assertEquals("Marie Lee", app.background.descriptionText);
        assertTrue(app.background.descriptionVisible);
        // Only the death date is drawn; the birth date line is hidden in this setup.
        assertFalse(app.background.birthDateVisible);
        String death = MainActivity.formatGraveDate(6, prefInt(app, "deathdate.userDateDeathDay"),
                prefInt(app, "deathdate.userDateDeathMonth"), prefInt(app, "deathdate.userDateDeathYear"));
        assertEquals(death, app.background.deathDateText);
        assertTrue(app.background.graveRect.height() > 0);
    }

    @Test
    public void lifeFiguresShowYearsDaysPercentagesAHintAndTheDate() {
        AppDriver app = calculate(new AppDriver());
        click(app, R.id.card_next);
        assertEquals(6, app.activity.viewFlipper.getDisplayedChild());
        int deathYear = prefInt(app, "deathdate.userDateDeathYear");
        // With a birth on 1 January 2000, total life is the death year minus 2000, and years lived
        // are the current year minus 2000.
        assertEquals(String.format(app.activity.getString(R.string.results_achievement_total_life), deathYear - 2000),
                text(app, R.id.results_achievement_total_life));
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        assertTrue(text(app, R.id.results_achievement_past).startsWith((year - 2000) + " years, "));
        String future = text(app, R.id.results_achievement_future);
        assertTrue(future.startsWith((deathYear - year) + " years, "));
        // Digits are masked with # so only the sentence shape is compared with the resource
        // template.
        assertEquals(String.format(app.activity.getString(R.string.results_achievement_future), 0, 0, 0).replaceAll("\\d+", "#"),
                future.replaceAll("\\d+", "#"));
        String[] percent = text(app, R.id.results_achievement_client).replaceAll("[^0-9.]+", " ").trim().split(" ");
        // The client line's two numbers must add to 100, within 0.05 to allow for rounding to two
        // decimals.
        assertEquals(100f, Float.parseFloat(percent[0]) + Float.parseFloat(percent[1]), 0.05f);
        List<String> hints = Arrays.asList(app.activity.getString(R.string.results_achievement_random_retired),
                app.activity.getString(R.string.results_achievement_random_smoking));
        // The hint is one of two fixed strings.
        assertTrue(hints.contains(text(app, R.id.results_achievement_random)));
        // The disclaimer date is always formatted in style 0, whatever style was saved.
        assertEquals(MainActivity.formatGraveDate(0, prefInt(app, "deathdate.userDateDeathDay"),
                prefInt(app, "deathdate.userDateDeathMonth"), deathYear), text(app, R.id.results_disclaimer_date));
        click(app, R.id.figures_next);
        assertEquals(7, app.activity.viewFlipper.getDisplayedChild());
    }

    @Test
    public void lastGraveBringsBackTheSavedAnswersAndCardAndBackGoesToStart() {
        AppDriver app = calculate(new AppDriver());
        int deathYear = prefInt(app, "deathdate.userDateDeathYear");
        app = restart(app);
        GraveNode[] tree = (GraveNode[]) app.activity.graveTree.value;
        // After the restart, saved answers are back in the tree. With all first answers, node 19
        // holds 0 and node 10 was never reached, so it holds -1.
        assertEquals(0, tree[19].selection);
        assertEquals(-1, tree[10].selection);
        click(app, R.id.start_last_grave);
        // The shortcut opens the card directly from the start screen and redraws it from saved
        // values.
        assertEquals(4, app.activity.viewFlipper.getDisplayedChild());
        app.frames(4);
        assertEquals(MainActivity.formatGraveDate(0, prefInt(app, "deathdate.userDateDeathDay"),
                prefInt(app, "deathdate.userDateDeathMonth"), deathYear), app.background.deathDateText);
        assertEquals("Ann", app.background.firstLineText);
        click(app, R.id.card_back);
        // Reached this way, card_back returns to the start screen rather than to the questions.
        assertEquals(0, app.activity.viewFlipper.getDisplayedChild());
    }

    @Test
    public void moreAppsOpensThePlayStoreSearchWhenPresentElseTheWebPage() {
        AppDriver app = new AppDriver();
        // Jumps straight to the final screen, since only its more-apps button is under test.
        app.activity.viewFlipper.setDisplayedChild(7);
        click(app, R.id.final_more_apps);
        Intent web = shadowOf(app.activity).getNextStartedActivity();
        assertEquals("https", web.getData().getScheme());
        // Without a store app to handle the market search, the click opens an https page with no
        // target component set.
        assertNull(web.getComponent());

        Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Acme Games"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        // Registers a resolver for exactly the market search URI the activity builds. The next
        // click must then target that store package explicitly, using the market scheme.
        shadowOf(app.activity.getPackageManager()).addResolveInfoForIntent(search, store);
        click(app, R.id.final_more_apps);
        Intent market = shadowOf(app.activity).getNextStartedActivity();
        assertEquals("market", market.getData().getScheme());
        assertEquals("com.android.vending", market.getComponent().getPackageName());
    }
}
