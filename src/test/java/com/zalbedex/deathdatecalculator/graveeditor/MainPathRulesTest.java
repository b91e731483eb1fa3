/*
 * Checks MainActivity's rules one at a time: the grave date text for each style, rounding to two
 * decimals, the order in which setup refuses missing fields, how the question total changes on a
 * branching answer, the range the computed death date falls in, and where back leads from each
 * screen. Most tests drive the activity through AppDriver with MainPathTest's static helpers, so
 * each click or answer also runs the work that step posts. AdPrefs.instance is cleared around
 * every test so no test starts with an AdPrefs object left by another.
 */
package com.zalbedex.deathdatecalculator.graveeditor;

import static com.zalbedex.deathdatecalculator.graveeditor.MainPathTest.answer;
import static com.zalbedex.deathdatecalculator.graveeditor.MainPathTest.answerAll;
import static com.zalbedex.deathdatecalculator.graveeditor.MainPathTest.calculate;
import static com.zalbedex.deathdatecalculator.graveeditor.MainPathTest.click;
import static com.zalbedex.deathdatecalculator.graveeditor.MainPathTest.fill;
import static com.zalbedex.deathdatecalculator.graveeditor.MainPathTest.prefInt;
import static com.zalbedex.deathdatecalculator.graveeditor.MainPathTest.restart;
import static com.zalbedex.deathdatecalculator.graveeditor.MainPathTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ads.AdPrefs;

import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

import java.text.DateFormat;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The rules the main path's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainPathRulesTest {

    /**
     * Runs both before and after each test, so the static field never carries one test's AdPrefs
     * object into the next.
     */
    @Before
    @After
    public void freshPrefs() {
        AdPrefs.instance = null;
    }

    @Test
    public void formatGraveDateForEveryStyleAndAnUnknownOne() {
        // Style 0 must match the platform's short date format for the default locale, so its
        // expected text is computed here rather than written out. The 5th of January is used
        // because its day and month differ, which makes swapped orders visible.
        String shortDate = DateFormat.getDateInstance(DateFormat.SHORT).format(new GregorianCalendar(2071, 0, 5).getTime());
        // Styles 8 and -1 both map to the empty string, so an unknown style gives no text rather
        // than an error.
        String[] expected = {shortDate, "05.01.2071", "01.05.2071", "01/05/2071", "05/01/2071", "Jan-05-2071",
                "Jan. 05, 2071", "January 05, 2071", "", ""};
        int[] styles = {0, 1, 2, 3, 4, 5, 6, 7, 8, -1};
        for (int i = 0; i < styles.length; i++) {
            // The arguments run (style, day, month, year) with a zero-based month: 5, 0, 2071
            // means 5 January 2071.
            assertEquals("style " + styles[i], expected[i], MainActivity.formatGraveDate(styles[i], 5, 0, 2071));
        }
    }

    @Test
    public void roundToTwoDecimalsRoundsDownAndUp() {
        // 3.14159 must round down to 3.14 and 2.6789 up to 2.68; the tolerance absorbs float
        // representation error.
        assertEquals(3.14f, MainActivity.roundToTwoDecimals(3.14159f), 0.0001f);
        assertEquals(2.68f, MainActivity.roundToTwoDecimals(2.6789f), 0.0001f);
    }

    @Test
    public void setupRefusesNameThenCountryThenSexThenDateAndKeepsAOneWordNameWithAHiddenDescription() {
        AppDriver app = new AppDriver();
        click(app, R.id.start_button);
        int[] messages = {R.string.setup_message_name_required, R.string.setup_message_country_required,
                R.string.setup_message_sex_required, R.string.setup_message_birth_date_required};
        // Rounds 0 to 3 each expect one refusal message, in order; round 4 has every field set and
        // must pass. For example, at step 2 the name and country 4 are set but sex is still 0, so
        // the third message, sex required, is expected.
        for (int step = 0; step < 5; step++) {
            // Each round fills the field the previous one was refused for, and leaves the later ones unset.
            fill(app, step > 0 ? "Ann" : null, step > 1 ? 4 : 0, step > 2 ? 1 : 0, step > 3 ? 1990 : 0, 2, 3);
            click(app, R.id.setup_next);
            if (step < 4) {
                assertEquals(app.activity.getString(messages[step]), ShadowToast.getTextOfLatestToast());
                // A refused round stays on child 1, the setup screen.
                assertEquals(1, app.activity.viewFlipper.getDisplayedChild());
            }
        }
        assertEquals(2, app.activity.viewFlipper.getDisplayedChild());
        AdPrefs prefs = app.activity.prefs;
        // With a one-word name, the whole name becomes the grave's first line. The description
        // falls back to the results_edit_grave_description2 string and is stored as hidden.
        assertEquals("Ann", prefs.sharedPreferences.getString("deathdate.editorGraveFirstLine", null));
        assertEquals(app.activity.getString(R.string.results_edit_grave_description2),
                prefs.sharedPreferences.getString("deathdate.editoGraveDescription", null));
        assertFalse(prefs.sharedPreferences.getBoolean("deathdate.editorDescriptionVisible", true));
    }

    @Test
    public void pageTotalGrowsOnThePathThroughTheExtraQuestion() {
        // The counter reads page/total. Nine first answers reach "10/19". Answer 1 on page 10 then
        // adds a question, so page 11 shows question_23 and the total rises to 20.
        AppDriver app = new AppDriver();
        click(app, R.id.start_button);
        fill(app, "Ann", 1, 1, 2000, 0, 1);
        click(app, R.id.setup_next);
        for (int i = 0; i < 9; i++) answer(app, 0);
        assertEquals("10/19", text(app, R.id.question_page_counter));
        answer(app, 1);
        assertEquals("11/20", text(app, R.id.question_page_counter));
        assertEquals(app.activity.getString(R.string.question_23), text(app, R.id.question_grave_name));
    }

    @Test
    public void deathDateIsBirthPlusCountryAgeAndOffsetsWithinHalfAYearElseWithinFiveYearsFromNow() {
        // Japan (position 5), female: 86 years; the first answers' offsets, the last one's -2
        // among them, add up to -5.
        AppDriver app = new AppDriver();
        // For the 2000 birth, 2000 + 86 - 5 gives 1 January 2081.
        click(app, R.id.start_button);
        fill(app, "Ann", 5, 2, 2000, 0, 1);
        click(app, R.id.setup_next);
        answerAll(app);
        long day = 86400000L;
        long expected = new GregorianCalendar(2081, 0, 1).getTimeInMillis();
        // The 181-day tolerance lets the offsets land anywhere within about half a year of that
        // date.
        assertEquals(expected, deathDate(app), 181 * day);

        // restart destroys the first activity and builds a new one, so the second run begins again
        // at the start screen.
        app = restart(app);
        click(app, R.id.start_button);
        // A null name leaves the name field as it is; only the birth year changes. 1910 + 86 - 5 =
        // 1991 lies in the past, so the other rule must take over.
        fill(app, null, 5, 2, 1910, 0, 1);
        click(app, R.id.setup_next);
        answerAll(app);
        long now = System.currentTimeMillis();
        long death = deathDate(app);
        // The window runs from one day before now to 1801 days after, which is five years with
        // room for leap days.
        assertTrue(death > now - day && death < now + 1801 * day);
    }

    /**
     * The three saved parts go straight into GregorianCalendar. A missing key reads as -1 through
     * prefInt, which gives a date far in the past and fails the range checks.
     */
    private static long deathDate(AppDriver app) {
        return new GregorianCalendar(prefInt(app, "deathdate.userDateDeathYear"), prefInt(app, "deathdate.userDateDeathMonth"),
                prefInt(app, "deathdate.userDateDeathDay")).getTimeInMillis();
    }

    @Test
    public void backFromEachScreenGoesWhereOnBackPressedSays() {
        AppDriver app = new AppDriver();
        click(app, R.id.start_button);
        click(app, R.id.setup_back);
        // Back from setup returns to the start screen.
        assertEquals(0, app.activity.viewFlipper.getDisplayedChild());
        calculate(app);
        assertEquals(4, app.activity.viewFlipper.getDisplayedChild());
        click(app, R.id.card_customize);
        assertEquals(5, app.activity.viewFlipper.getDisplayedChild());
        app.activity.onBackPressed();
        assertEquals(4, app.activity.viewFlipper.getDisplayedChild());
        // Back from the screen that card_customize opens returns to the card and leaves the grave
        // options container empty.
        assertEquals(0, app.activity.graveOptionsContainer.getChildCount());
        click(app, R.id.card_next);
        click(app, R.id.figures_back);
        assertEquals(4, app.activity.viewFlipper.getDisplayedChild());
        // Back from the figures screen returns to the card with the scene undimmed and still in
        // grave-editing mode.
        assertFalse(app.background.dimmedBackground);
        assertTrue(app.background.graveEditing);
        click(app, R.id.card_next);
        click(app, R.id.figures_next);
        click(app, R.id.final_back);
        assertEquals(6, app.activity.viewFlipper.getDisplayedChild());
        // This back press leaves the figures screen for the card. From a calculated card,
        // card_back then leads to the questions (child 2) and ends grave editing. After the
        // last-grave shortcut, by contrast, it leads to the start screen.
        app.activity.onBackPressed();
        click(app, R.id.card_back);
        assertEquals(2, app.activity.viewFlipper.getDisplayedChild());
        assertFalse(app.background.graveEditing);
        app.controller.pause().stop().destroy();
    }
}
