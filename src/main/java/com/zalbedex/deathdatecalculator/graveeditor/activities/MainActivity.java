/*
 * Runs a single-activity flow that collects a name, country, sex and birth date, walks the user
 * through a branching questionnaire, works out a randomized death date and shows it on an editable
 * grave with life statistics. A ViewAnimator holds the screens by child index. The navigation
 * handlers and onBackPressed switch on the displayed child to choose the next screen and which
 * slide animation pair to play. State lives in two places: fields on the activity, such as the
 * question graph and the current node, and the shared AdPrefs preferences, which keep inputs,
 * answers, the computed date and grave editor settings between runs. Photo picking and cropping
 * chain through onActivityResult by request code, and ads are coordinated through
 * InterstitialManager, BannerAdManager, LevelPlay objects and a timer that onStop cancels.
 */
package com.zalbedex.deathdatecalculator.graveeditor.activities;

import wrapper.TaggedHolder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import app.ads.AdPrefs;
import app.ads.AdRequestTask;
import app.ads.AsyncAdTask;
import app.ads.BannerAdManager;

import rendering.PhotoLoader;
import com.ironsource.mediationsdk.IronSource;
import com.zalbedex.deathdatecalculator.graveeditor.R;
import com.zalbedex.deathdatecalculator.graveeditor.views.BackgroundView;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;

import ads.InterstitialManager;

import grave.ConfirmDialog;
import grave.Easing;
import grave.GraveAssets;
import grave.GraveNode;
import grave.SpinnerAdapter;
import grave.SpinnerItem;

import app.editor.ActivityHolder;
import app.editor.DateSetListener;
import app.editor.DelayedStepRunnable;
import app.editor.RateDialogListener;
import app.editor.DialogClickListener;
import app.editor.TabClickListener;
import app.editor.AdEventListener;
import app.editor.LayoutScroller;
import app.editor.ShowAdTask;
import app.editor.TouchListener;

import eu.janmuller.android.simplecropimage.CropImage;

import listeners.GraveTouchCallback;

import compat.ResourceLoader;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

/**
 * Implements GraveTouchCallback so that BackgroundView, which receives this activity through
 * setOnGraveTouchListener in onCreate, can report touches on the grave back to it.
 */
public class MainActivity extends Activity implements GraveTouchCallback{

	/**
	 * One-based position of the question shown along the chosen path; onClickNext resets it to 1
	 * at the start of the questionnaire, it grows by one per step forward and drops by one per
	 * step back.
	 */
	public int pageNumber = 1;
	/**
	 * Holds the screens by child index: 0 is the screen onClickStart leaves, 1 setup, 2 questions,
	 * 3 calculating, 4 results, 5 grave customization, and 6 and 7 the pages reached forward from
	 * the results.
	 */
	public ViewAnimator viewFlipper;
	/**
	 * The stock slide pair is used for backward moves, and for forward moves only when
	 * animationsReversed is set; the custom pair covers the opposite cases.
	 */
	public Animation slideInLeftAnimation;
	public Animation slideOutRightAnimation;
	
	// custom animations
	public Animation customInAnimation;
	public Animation customOutAnimation;
	
	// spinners
	public Spinner countrySpinner;
	public Spinner sexSpinner;
	public EditText nameInput;
	public TextView birthDateText;
	
	// birth date picker
	public DatePickerDialog datePickerDialog;
	/**
	 * Birth date parts as DatePickerDialog takes them, with a zero-based month; onClickDatePicker
	 * fills them from prefs or defaults and setBirthDate updates them.
	 */
	public int birthYear;
	public int birthMonth;
	public int birthDay;
		
	// grave tree
	public TaggedHolder graveTree;
	
	// current grave
	public GraveNode currentGrave;
	
	// grave text views
	public TextView pageCounterText;
	public TextView graveNameText;
	/**
	 * Five answer slots, the most answers any node in the graph has; slots past the current node's
	 * answer count are hidden by showCurrentGrave.
	 */
	public TextView[] answerViews;
	public View resultsOverlay;
	
	/**
	 * Set when the results were reached through the saved last grave instead of the questionnaire,
	 * so back from the results returns to screen 0 rather than the questions.
	 */
	public boolean fromLastGrave;
	
	/**
	 * Kept with delayedRunnable so that onBackPressed on the calculating screen can remove the
	 * pending five-second step.
	 */
	public Handler handler;
	public DelayedStepRunnable delayedRunnable;
	
	public BackgroundView backgroundView;
	/**
	 * Generated ids of the hidden photo view in each of the 16 customization tiles, by tile index;
	 * the array is static, so it holds the ids from the latest build of the tile row.
	 */
	public static final int[] gravePhotoViewIds = new int[16]; 
	/**
	 * Chooses which saved text the editor dialog loads: 0 loads the first line, any other value
	 * loads the description.
	 */
	public int graveType;
	
	// dialogs
	public ConfirmDialog firstRunDialog;
	public ConfirmDialog infoDialog;
	
	// grave editor options view (last)
	public LinearLayout graveOptionsContainer;
	public HorizontalScrollView graveOptionsScroll;
	
	// interstitial
	public InterstitialManager adHelper;
	/**
	 * Set just before showAdThenRestart shows an interstitial; the ad result handling in
	 * onActivityResult clears it and restarts the activity.
	 */
	public boolean showingInterstitial;
	
	public LevelPlayInterstitialAd interstitialAd;
	
	
	public LevelPlayBannerAdView bannerAd;
	
	public BannerAdManager bannerController;
	
	
	/**
	 * 50 dp converted to pixels for this display, computed once in onCreate.
	 */
	public int fiftyDpInPixels;
	public View adContainer;
	/**
	 * Pending ShowAdTask timer; showResultScreen replaces it and onStop cancels it, both while
	 * holding timerLock.
	 */
	public Timer adTimer;
	public ConfirmDialog helpDialog;
	public ConfirmDialog editorDialog;
	/**
	 * Guards every replacement and cancellation of adTimer in showResultScreen and onStop.
	 */
	public final Object timerLock = new Object();
	public DisplayMetrics displayMetrics;
	
	public Resources resources;
	
	
	
	/**
	 * Read once in onCreate from a string resource; when true, forward and backward screen changes
	 * swap animation pairs.
	 */
	public boolean animationsReversed;
	
	public FrameLayout bannerContainer;
	
	/**
	 * Process-wide AdPrefs instance; its sharedPreferences hold every deathdate key read here, and
	 * its putInt, putString and putBoolean write them, with putInt taking the value before the
	 * key.
	 */
	public AdPrefs prefs;
	
	
	// Requests a new interstitial when the manager is active and has no ad loaded
	public static void loadInterstitialIfNeeded(MainActivity activity) {
		InterstitialManager adHelper = activity.adHelper;
		// Does nothing without a manager or when its state is 0 or below, and returns early while
		// an ad is already held in currentAd.
		if (adHelper != null && adHelper.state > 0) {
			if (adHelper.currentAd != null) {
				return;
			}
			adHelper.showAd();
		}
	}
	
	/**
	 * Formats a day, zero-based month and year in one of eight styles: 0 uses the locale's short
	 * date format, 1 to 7 use fixed patterns, and any other style gives an empty string.
	 */
	public static String formatGraveDate(int style, int day, int month, int year) {
		// Only day, month and year are set, so the time of day stays at the current time; none of
		// the patterns prints it.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.YEAR, year);
		switch (style) {
		case 0: {
			// month is zero-based, the parsed pattern is not
			String dateString = day + "/" + (month + 1) + "/" + year;
			// Style 0 rebuilds a Date from a one-based day/month/year string and hands it to the
			// locale's short formatter; for day 5 and month 0 the parsed string is 5/1 followed by
			// the year.
			DateFormat parser = new SimpleDateFormat("dd/MM/yyyy");
			Date date = null;
			try {
				date = parser.parse(dateString);
			} catch (ParseException e) {
			}
			return DateFormat.getDateInstance(DateFormat.SHORT).format(date);
		}
		case 1:
			// Fixed styles print two-digit fields: for day 5 and zero-based month 0, style 1 gives
			// 05.01 and style 3 gives 01/05, each followed by the four-digit year.
			return (String) android.text.format.DateFormat.format("dd.MM.yyyy", calendar);
		case 2:
			return (String) android.text.format.DateFormat.format("MM.dd.yyyy", calendar);
		case 3:
			return (String) android.text.format.DateFormat.format("MM/dd/yyyy", calendar);
		case 4:
			return (String) android.text.format.DateFormat.format("dd/MM/yyyy", calendar);
		case 5:
			// MMM and MMMM print the month's short and full names in the default locale, so styles
			// 5 to 7 vary with language.
			return (String) android.text.format.DateFormat.format("MMM-dd-yyyy", calendar);
		case 6:
			return (String) android.text.format.DateFormat.format("MMM. dd, yyyy", calendar);
		case 7:
			return (String) android.text.format.DateFormat.format("MMMM dd, yyyy", calendar);
		default:
			return "";
		}
	}
	
	/**
	 * Creates an empty JPEG file with a timestamped name in the app's external pictures directory,
	 * making the directory first when it is missing.
	 */
	public final File createImageFile() throws IOException {
		File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (storageDir != null) {
			if (!storageDir.exists()) {
				storageDir.mkdirs();
			}
		}
		// The name is JPEG_ plus a yyyyMMdd_HHmmss timestamp with US digits and .jpg, so two calls
		// within the same second map to the same name.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
		String imageFileName = "JPEG_" + timeStamp + ".jpg";
		File afile = new File(storageDir, imageFileName);
		try {
			// createNewFile returns false when the file already exists, which reaches the bare
			// IOException below instead of returning an existing file.
			boolean success = afile.createNewFile();
			if (success && afile.isFile()) {
				return afile;
			}
		} catch (final IOException ex) {
			throw ex;
		}
		throw new IOException();
	}

	
	/**
	 * Moves to the results screen with the backward animation pair and, unless an ad was recorded
	 * less than five minutes ago, shows the ad container and schedules ShowAdTask.
	 */
	public final void showResultScreen() {
		
		// Switch to results screen and initiate an interstitial ad
		if (animationsReversed) {
			viewFlipper.setInAnimation(customInAnimation);
			viewFlipper.setOutAnimation(customOutAnimation);
		} else {
			viewFlipper.setInAnimation(slideInLeftAnimation);
			viewFlipper.setOutAnimation(slideOutRightAnimation);
		}
		viewFlipper.setDisplayedChild(4);
		// BackgroundView reads nextState and needsTextRefresh; the results screen sets state 1
		// here and onClickGraveCustomize sets 2.
		backgroundView.nextState = 1;
		backgroundView.needsTextRefresh = true;
		// Removes the 16 tiles that onClickGraveCustomize builds, so the next visit to
		// customization rebuilds them without duplicates.
		graveOptionsContainer.removeAllViews();
		// lastTimeAdDisplayed is written in onActivityResult after an ad result; 300000 ms is five
		// minutes, and a missing value of 0 always passes the check.
		if ((System.currentTimeMillis() - prefs.sharedPreferences.getLong("deathdate.lastTimeAdDisplayed", 0L)) > 300000) {
			adContainer.setVisibility(View.VISIBLE);
			boolean adReady;
			// onStop cancels and clears the same timer under this lock; cancelling any earlier
			// timer first keeps at most one ShowAdTask pending.
			synchronized(timerLock) {
				if (adTimer != null) {
					adTimer.cancel();
					adTimer = null;
				}
				adTimer = new Timer();
				adReady = interstitialAd != null && interstitialAd.isAdReady();
				// A ready ad is shown after 1 s, otherwise after 5 s while the load started just
				// below runs.
				adTimer.schedule(new ShowAdTask(this), adReady ? 1000 : 5000);
			}
			if (interstitialAd != null) {
				interstitialAd.loadAd();
			}
		}
	}
	
	
	
	/**
	 * Rounds to two decimals, half up for positive input: 1.237 becomes 123.7, the fraction 0.7 is
	 * at least 0.5 so 124.7 truncates to 124, giving 1.24; 3.14159 gives 314.159, the fraction is
	 * below 0.5, giving 3.14.
	 */
	public static float roundToTwoDecimals(float f) {
		int u = (int) (f * 100);
		float dec = (f * 100) - u;
		u = (int) ((dec < 0.5f) ? (f * 100) : (f * 100) + 1);
		f = (float) u / 100;
		return f;
	}
	
	
	/**
	 * Restores each node's selection from deathdate.userAnswer0 through userAnswer19, as
	 * onClickNext saves them, with -1 for a node that has no saved answer.
	 */
	public final void loadAnswers() {
		// load answers
		for (int i = 0; i < ((GraveNode[]) graveTree.value).length; i++) {
			((GraveNode[]) graveTree.value)[i].selection = prefs.sharedPreferences.getInt("deathdate.userAnswer" + i, -1);
		}
	}
	
	/**
	 * Shows currentGrave's title and answers with a counter pageNumber/total, where total is the
	 * length of the path from the root along the current selections.
	 */
	public final void showCurrentGrave() {
		// count the pages along the currently selected path
		GraveNode pathNode = ((GraveNode[]) graveTree.value)[0];
		int selection = -1;
		int i = 1;
		// The total counts the root plus each non-null child reached, treating unanswered nodes as
		// answer 0; with every selection at 0 the path runs through nodes 0 to 9 and then 11 to
		// 19, giving 19.
		while (true) {
			selection = pathNode.selection;
			if (selection == -1) selection = 0;	// if non-selected, default to 0
			pathNode = pathNode.children[selection];
			if (pathNode == null) {
				break;
			}
			i++;
		}
		int treeIndex = i;
		
		// show current grave
		pageCounterText.setText(pageNumber + "/" + treeIndex);
		graveNameText.setText(currentGrave.title);
		for (int j = 0; j < answerViews.length; j++) {
			TextView tv = answerViews[j];
			tv.setVisibility(View.GONE);
			// Slots at or beyond the answer count stay GONE, so a two-answer question shows slots
			// 0 and 1 only.
			if (j < currentGrave.answers.length) {
				tv.setVisibility(View.VISIBLE);
				tv.setText(currentGrave.answers[j]);
			}
		}
		// Reapplies the stored highlight without dismiss, so showing a page never advances on its
		// own.
		selectAnswer(currentGrave.selection, false);
	}
	
	/**
	 * Stores index as the current node's selection and highlights its slot, with -1 clearing all
	 * highlights; any other index must be below the node's answer count.
	 */
	public final void selectAnswer(int index, boolean dismiss) {
		currentGrave.selection = index;
		for (int i = 0; i < currentGrave.answers.length; i++) {
			TextView tv = answerViews[i];
			tv.setBackgroundResource(R.drawable.abc_edit_text_material);
		}
		if (index != -1) {
			TextView selectedTextView = answerViews[index];
			selectedTextView.setBackgroundResource(R.drawable.abc_edit_text_material_selected);
		}
		if (dismiss) {
			// With dismiss, the window ignores touches while DelayedStepRunnable with code 0 waits
			// 600 ms; onClickNext clears this flag as its first step.
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
			Handler handlerTimer = new Handler();
			handlerTimer.postDelayed(new DelayedStepRunnable(this, 0), 600);
		}
	}
	
	/**
	 * Hides the soft keyboard for the window that the given view is attached to.
	 */
	public void hideKeyboard(View argView) {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(argView.getWindowToken(), 0);
	}
	
	/**
	 * Persists the birth date and mirrors it in the picker fields; Date takes years since 1900 and
	 * a zero-based month, matching the stored values, while the shown text follows the device's
	 * date format setting.
	 */
	public final void setBirthDate(int year, int month, int dayOfMonth) {
		prefs.putInt(year, "deathdate.userDateBirthYear");
		prefs.putInt(month, "deathdate.userDateBirthMonth");
		prefs.putInt(dayOfMonth, "deathdate.userDateBirthDay");
		birthMonth = month;
		birthYear = year;
		birthDay = dayOfMonth;
		// show the date in the locale's format
		Date d = new Date(year-1900, month, dayOfMonth);
        DateFormat df = android.text.format.DateFormat.getDateFormat(getApplicationContext());
        birthDateText.setText(df.format(d));
	}
	
	/**
	 * Display Edit grave Dialog
	 */
	public final void showEditorDialog() {
		// The dialog is built once with Save and Cancel buttons, while its text and hint are
		// refreshed on every call.
		if (editorDialog == null) {
			editorDialog = new ConfirmDialog(this);
			
			editorDialog.cancelable = true;
			editorDialog.inputEnabled = true;
			editorDialog.negativeEnabled = true;
			// DialogClickListener code 2 handles Save; onCreate gives codes 3 to 7 to the five
			// answer slots.
			editorDialog.positiveListener = new DialogClickListener(this, 2);
			editorDialog.positiveText = "Save";
			editorDialog.negativeText = "Cancel";
			editorDialog.negativeListener = null;
		}
		// The input starts from the saved first line when graveType is 0 and from the saved
		// description otherwise, empty when nothing is saved.
		editorDialog.inputText = prefs.sharedPreferences.getString((graveType == 0) ? "deathdate.editorGraveFirstLine" : "deathdate.editoGraveDescription", "");
		editorDialog.hint = getString((graveType == 0) ? R.string.results_edit_grave_title : R.string.results_edit_grave_description);
		
		editorDialog.show();
	}

	/**
	 * Shows the results screen for an existing grave: it marks that a calculation exists, turns
	 * off the hourglass and dimming, enables grave editing and hides the results overlay.
	 */
	public final void showGraveCard() {
		// onCreate checks this flag to show the last-grave entry and to reload the saved answers.
		prefs.putBoolean("deathdate.atLeastOneCalculation", true);
		
		// set up background
		backgroundView.activityHolder = null;
		backgroundView.hourglassEnabled = false;
		backgroundView.dimmedBackground = false;
		backgroundView.graveEditing = true;
		viewFlipper.setDisplayedChild(4);
		resultsOverlay.setVisibility(View.INVISIBLE);
	}
	
	
	public final void showToast(int textId) {
		Toast.makeText(this, resources.getString(textId) , Toast.LENGTH_SHORT).show();
	}

	// Shows an interstitial if one is ready, otherwise restarts right away.
	public final void showAdThenRestart() {
		
		boolean interstitialShowing = this.interstitialAd != null && this.interstitialAd.isAdReady();
		boolean interstitialHelperShowing = this.adHelper != null && this.adHelper.currentAd != null;
		
		// The LevelPlay ad takes priority when both it and the helper's ad are available; with
		// neither, the restart happens right away.
		if (interstitialHelperShowing || interstitialShowing) {
			
			if (interstitialShowing) {
				showingInterstitial = true;
				this.interstitialAd.showAd(this);
			} else if (interstitialHelperShowing) {
				showingInterstitial = true;
				adHelper.showInterstitial();
			}
			
		} else {
			restartActivity();
		}
	}


	// Restarts this activity in a fresh task.
	public final void restartActivity() {
		Intent mStartActivity = new Intent(this, MainActivity.class);
		// CLEAR_TASK together with NEW_TASK discards the current task, so the new instance starts
		// at screen 0 with its fields rebuilt from prefs.
		mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(mStartActivity);
		finish();
	}
	
	/**
	 * Chains photo selection by request code: 101 for the gallery and 102 for the camera both
	 * launch the cropper with request 103, and 103 commits the cropped path; request 48484 is
	 * handled after the switch.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent imageReturn) {
		super.onActivityResult(requestCode, resultCode, imageReturn);
		Intent intentCrop;
        String fileSrc;
		
		switch (requestCode) {
		
		case 101 : // choose photo
			if (resultCode == Activity.RESULT_OK) {
				Uri callPhotoFromGallery = imageReturn.getData();
				if (callPhotoFromGallery != null) {
					String photoPath = null;
					try {
						// An IOException shows a toast here and, with photoPath still null, a
						// second toast below.
						photoPath = Easing.resolveFilePath(this, callPhotoFromGallery);
					} catch (IOException e) {
						Toast.makeText(this, R.string.crop_photo_error, Toast.LENGTH_SHORT).show();
					}
					if (photoPath != null && !photoPath.isEmpty()) {
						// The source path is stored under editorPhotoCropTmp because case 103
						// reads the cropped file's path from prefs, not from the returned intent.
						prefs.putString("deathdate.editorPhotoCropTmp", photoPath);
						intentCrop = new Intent(this, CropImage.class);
				        // Requests a scaled 1:1 crop; ovalWRatio and circleCrop are passed through
				        // for CropImage to read.
				        intentCrop.putExtra("image-path", photoPath);
				        intentCrop.putExtra("scale", true);
				        intentCrop.putExtra("aspectX", 1);
				        intentCrop.putExtra("aspectY", 1);
				        intentCrop.putExtra("ovalWRatio", 0.7380952F);
				        intentCrop.putExtra("circleCrop", "true");
				        try {
				        	startActivityForResult(intentCrop, 103);
				        } catch (Exception e) {
				        	showToast(R.string.crop_photo_error);
				        }
					} else {
						showToast(R.string.crop_photo_error);
					}
				} else {
					showToast(R.string.crop_photo_error);
				}
			}
			break;
			
		case 102 : // take photo
			if (resultCode == Activity.RESULT_OK) {
				// The captured photo's path is read from capturedPhotoSrc, not from the result
				// intent; a missing or empty value shows the crop error.
				String takenPhotoFilePath2 = prefs.sharedPreferences.getString("deathdate.capturedPhotoSrc", null);
				if (takenPhotoFilePath2 != null && !takenPhotoFilePath2.isEmpty()) {
					fileSrc = takenPhotoFilePath2;
					
					prefs.putString("deathdate.editorPhotoCropTmp", fileSrc);
					intentCrop = new Intent(this, CropImage.class);
			        intentCrop.putExtra("image-path", fileSrc);
			        intentCrop.putExtra("scale", true);
			        intentCrop.putExtra("aspectX", 1);
			        intentCrop.putExtra("aspectY", 1);
			        intentCrop.putExtra("ovalWRatio", 0.7380952F);
			        intentCrop.putExtra("circleCrop", "true");
					 try {
						 startActivityForResult(intentCrop, 103);
				     } catch (Exception e1) {
				    	showToast(R.string.crop_photo_error);
					 }
				} else {
					showToast(R.string.crop_photo_error);
				}
			}
			break;
			
		case 103: // after cropping
			if (resultCode == Activity.RESULT_OK) {
				fileSrc = prefs.sharedPreferences.getString("deathdate.editorPhotoCropTmp", null);
				// A null temporary path means no crop was started through 101 or 102, so the
				// current photo is left as it is.
				if (fileSrc != null) {
					// The previous path is read before it is overwritten; its file is deleted
					// below only when the path differs, so cropping onto the same path keeps the
					// file just written, and deletion errors are ignored.
					String oldPhotoSrc = prefs.sharedPreferences.getString("deathdate.editorPhotoSrc", null);
					prefs.putBoolean("deathdate.editorIsPhoto", true);
					prefs.putString("deathdate.editorPhotoSrc", fileSrc);
					// Delete the old photo if it was replaced
					if (oldPhotoSrc != null && oldPhotoSrc.compareTo(fileSrc) != 0) {
						try {
							File oldFile = new File(oldPhotoSrc);
							if (oldFile.exists() && oldFile.isFile()) {
								oldFile.delete();
							}
						} catch (Exception e) {
						}
					}
					// hand the new photo to the background view on a worker thread
					new Thread(new PhotoLoader(backgroundView, false)).start();
					// Asks BackgroundView to redraw its text once the new photo is handed over.
					backgroundView.needsTextRefresh = true;
				} else {
					showToast(R.string.crop_photo_error);
				}
			}
			break;
		}
		
		// interstitial result reported back by the ad screen
		if (adHelper != null && requestCode == 48484 && resultCode == Activity.RESULT_OK) {
			// Reached only for request 48484 with an OK result; missing data, or a result other
			// than 1 or 2, falls through to setting the helper's state to 4.
			if (imageReturn != null) {
				int result = imageReturn.getIntExtra("extra_backResult", -1);
				// Result 1 is reported as ADIMPRESSION and 2 as ADIMPREANDCLICK; a missing package
				// name falls back to com.ad.client.na.
				if (result != -1 && (result == 1 || result == 2)) {
					adHelper.setShownCount(adHelper.shownCount + 1);
					adHelper.showAd();
					String packageName = imageReturn.getStringExtra("extra_adPackageName");
					new AdRequestTask(adHelper.activity, adHelper).execute(InterstitialManager.buildAdRequest((result == 1) ? "ADIMPRESSION" : "ADIMPREANDCLICK", adHelper.activity.getPackageName(), packageName != null ? packageName : "com.ad.client.na", adHelper.tag));
					// Reset states
					MainActivity visibleActivity = adHelper.visibleActivity;
					if (visibleActivity != null) {
						LevelPlayInterstitialAd interstitialAd = visibleActivity.interstitialAd;
						if (interstitialAd != null) {
							interstitialAd.loadAd();
						}
						LevelPlayBannerAdView bannerAd = visibleActivity.bannerAd;
						if (bannerAd != null) {
							bannerAd.loadAd();
						}
						AdPrefs prefs = visibleActivity.prefs;
						long currentTime = System.currentTimeMillis();
						SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
						// This timestamp starts the five-minute window that showResultScreen
						// checks before scheduling another ad.
						editor.putLong("deathdate.lastTimeAdDisplayed", currentTime);
						editor.commit();
		
						// showingInterstitial comes from showAdThenRestart, so the restart
						// deferred by Start Over happens here once the ad returns.
						if (visibleActivity.showingInterstitial) {
							visibleActivity.showingInterstitial = false;
							visibleActivity.restartActivity();
							return;
						} 
					}
					return;
				}
			}
			// Any OK result without usable data leaves the manager in state 4.
			adHelper.state = 4;
		}
	}
	
	/**
	 * Steps one screen back by displayed child with the backward animation pair; screen 0 and any
	 * unlisted index fall through to the default behavior, which finishes the activity.
	 */
	@Override
	public final void onBackPressed() {
		if (animationsReversed) {
			viewFlipper.setInAnimation(customInAnimation);
			viewFlipper.setOutAnimation(customOutAnimation);
		} else {
			viewFlipper.setInAnimation(slideInLeftAnimation);
			viewFlipper.setOutAnimation(slideOutRightAnimation);
		}
		switch(viewFlipper.getDisplayedChild()) {
		case 1: // name practice
			viewFlipper.setDisplayedChild(0);
			break;
		case 2: // questions
			pageNumber--;
			// The parent link is written when moving forward, so back returns to the node actually
			// visited even where several nodes share the same child.
			GraveNode parent = currentGrave.parent;
			if (parent != null) {
				currentGrave = parent;
				showCurrentGrave();
			} else {
				// At the root there is no parent, so back leaves the questions for setup; the page
				// number then sits at 0 until onClickNext resets it.
				viewFlipper.setDisplayedChild(1);
			}
			break;
		case 3: // calculating... press back to view questions
			viewFlipper.setDisplayedChild(2);
			backgroundView.activityHolder = null;
			backgroundView.hourglassEnabled = false;
			backgroundView.dimmedBackground = false;
			// Removing the pending five-second step stops the flow from moving on after the user
			// has gone back.
			if (handler != null && delayedRunnable != null) {
				handler.removeCallbacks(delayedRunnable);
			}
			break;
		case 4: // results screen
			backgroundView.graveEditing = false;
			
			// Results reached through the last grave go back to screen 0; results reached through
			// the questions go back to the questions.
			if (fromLastGrave) {
				viewFlipper.setDisplayedChild(0);
			} else {
				viewFlipper.setDisplayedChild(2);
			}
			break;
		case 5: // grave customize screen
			// Back from customization reuses showResultScreen, which also clears the tile row and
			// may schedule an ad.
			showResultScreen();
			break;
		case 6:
			// showGraveCard only writes the dimming field, so the setter is also called to apply
			// the change.
			showGraveCard();
			backgroundView.setDimmedBackground(false);
			break;
		case 7:
			viewFlipper.setDisplayedChild(6);
			break;
		default:
			super.onBackPressed();
			break;
		}
	}
	
	/**
	 * Layout click hook that behaves exactly like the back button.
	 */
	public void onClickBack(View v) {
		onBackPressed();
	}
	
	

	/**
	 * Opens the birth date picker, built once from the saved date, and bounds it between a fixed
	 * span before now and now.
	 */
	public void onClickDatePicker(View v) {
		if (datePickerDialog == null) {
	        Calendar calendar = Calendar.getInstance();
			birthYear = prefs.sharedPreferences.getInt("deathdate.userDateBirthYear", -1);
			birthMonth = prefs.sharedPreferences.getInt("deathdate.userDateBirthMonth", -1);
			birthDay = prefs.sharedPreferences.getInt("deathdate.userDateBirthDay", -1);
			// With no saved year, the picker opens on today's month and day sixteen years back.
			if (birthYear == -1) {
				birthYear = calendar.get(Calendar.YEAR) - 16;
				birthMonth = calendar.get(Calendar.MONTH);
				birthDay = calendar.get(Calendar.DAY_OF_MONTH);
			}
			
			// DateSetListener receives the chosen date; the dialog object is kept and reshown on
			// later clicks.
			datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DateSetListener(this), birthYear, birthMonth, birthDay);
		}
		datePickerDialog.show();
		DatePicker datePicker = datePickerDialog.getDatePicker();
		
		try {
			// Limits are set after show on every open, so the maximum follows the current time; a
			// failure to set the maximum is ignored.
			datePicker.setMaxDate(System.currentTimeMillis());
		} catch (Exception e) {
			// Do nothing
		}
		try {
			datePicker.setMinDate(System.currentTimeMillis()-3773952000000l);
		} catch (Exception e) {
			// Fallback when the minimum can't be set: only when the birth year is more than 115
			// years back is the minimum moved to the day before the birth date, keeping that date
			// inside the range.
			Calendar minDate = Calendar.getInstance();
			if (birthYear < (minDate.get(Calendar.YEAR) - 115)) {
				minDate.set(Calendar.YEAR, birthYear);
				minDate.set(Calendar.MONTH, birthMonth);
				minDate.set(Calendar.DATE, birthDay);
				minDate.add(Calendar.DATE, -1);
				try {
					datePicker.setMinDate(minDate.getTimeInMillis());
				} catch (Exception e1) {
					// Do nothing
				}
				
			}
			
		}
	}
	
	/**
	 * Opens the customization screen and builds a row of 16 grave tiles from
	 * GraveAssets.graveImageIds, with the saved choice highlighted.
	 */
	public void onClickGraveCustomize(View v) {
		if (animationsReversed) {
			viewFlipper.setInAnimation(slideInLeftAnimation);
			viewFlipper.setOutAnimation(slideOutRightAnimation);
		} else {
			viewFlipper.setInAnimation(customInAnimation);
			viewFlipper.setOutAnimation(customOutAnimation);
		}
		viewFlipper.setDisplayedChild(5);
		backgroundView.nextState = 2;
		backgroundView.needsTextRefresh = true;
		graveOptionsContainer = (LinearLayout) findViewById(R.id.results_grave_options_wrapper);
		graveOptionsScroll = (HorizontalScrollView) findViewById(R.id.results_grave_options_scroll_view);
		// The saved tile index is read under editorCustomizeGrabeIndex, 0 when none is stored.
		int selectedIndex = prefs.sharedPreferences.getInt("deathdate.editorCustomizeGrabeIndex", 0);
		int graveMarginDps = this.resources.getDimensionPixelOffset(R.dimen.grave_button_margin);
		float graveMarginDpsFloat = graveMarginDps;
		// Margin pixels are the dimension's pixel offset times densityDpi / 160; for example 4 at
		// 480 dpi gives 12.
		float scaleFactor = (float)getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
		int graveImageMarginInPixels = (int) (graveMarginDpsFloat * scaleFactor);
		for (int i = 0; i < 16; i++) {
			RelativeLayout optionLayout;
			optionLayout = new RelativeLayout(this);
			optionLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			// Each tile loads grave_button_drawable and puts the grave image for its index into
			// the inner_image layer.
			LayerDrawable currentGraveImageDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.grave_button_drawable);
			
			currentGraveImageDrawable.setDrawableByLayerId(R.id.inner_image, ResourceLoader.getDrawable(this, GraveAssets.graveImageIds[i]));
			GradientDrawable normalLayer = ((GradientDrawable) currentGraveImageDrawable.findDrawableByLayerId(R.id.outer_photo));
			GradientDrawable selectedLayer = ((GradientDrawable) currentGraveImageDrawable.findDrawableByLayerId(R.id.inner_photo));
			// Selection is drawn by alpha: on the chosen tile the inner_photo layer is opaque and
			// outer_photo transparent, on the others the reverse.
			if (i == selectedIndex) {
				selectedLayer.setAlpha(0xFF);
				normalLayer.setAlpha(0x00);
			} else {
				selectedLayer.setAlpha(0x00);
				normalLayer.setAlpha(0xFF);
			}
			ImageView currentGraveImage = new ImageView(this);
			RelativeLayout.LayoutParams graveImageViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			graveImageViewLayoutParams.setMargins(graveImageMarginInPixels , 0, graveImageMarginInPixels, 0);
			currentGraveImage.setLayoutParams(graveImageViewLayoutParams);
			currentGraveImage.setAdjustViewBounds(true);
			currentGraveImage.setImageDrawable(currentGraveImageDrawable);
			// TabClickListener receives the tile index.
			currentGraveImage.setOnClickListener(new TabClickListener(this, i));
			optionLayout.addView(currentGraveImage);
			// A second, hidden ImageView shares the tile's layout and margins; its generated id is
			// stored by index so it can be looked up later.
			ImageView currentGravePhoto = new ImageView(this);
			int currentGravePhotoId = View.generateViewId();
			gravePhotoViewIds[i] = currentGravePhotoId;
			currentGravePhoto.setId(currentGravePhotoId);
			RelativeLayout.LayoutParams graveImageViewLayoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			graveImageViewLayoutParams2.setMargins(graveImageMarginInPixels , 0, graveImageMarginInPixels, 0);
			currentGravePhoto.setLayoutParams(graveImageViewLayoutParams2);
			currentGravePhoto.setAdjustViewBounds(true);
			currentGravePhoto.setVisibility(View.GONE);
			optionLayout.addView(currentGravePhoto);
			graveOptionsContainer.addView(optionLayout);
		}
		// LayoutScroller gets the margin and selected index and is registered on global layout,
		// which fires once the row has been measured.
		graveOptionsScroll.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutScroller(this, graveImageMarginInPixels, selectedIndex));
	}
	
	public void onClickGraveCustomize_Save(View v) {
		// Go to result screen (normal animations)
		showResultScreen();
	}
	
	/**
	 * Shows a progress dialog and runs AsyncAdTask on the background view, handing it the dialog
	 * as host and this activity as target and context.
	 */
	public void onClickGraveCustomize_Share(View v) {
		// share code
		final AsyncAdTask asyncAdTask = new AsyncAdTask();
		asyncAdTask.target = this;
		asyncAdTask.context = this;
		ProgressDialog host = new ProgressDialog(this);
		asyncAdTask.host = host;
		host.setMessage(getString(R.string.generating_graveimage));
		host.show();
		asyncAdTask.execute(backgroundView);
	}
	
	/**
	 * Builds the info dialog once, with the app name, copy text and build string, and reuses it
	 * afterwards.
	 */
	public void onClickInfo(View v) {
		if (infoDialog == null) {
			infoDialog = new ConfirmDialog(this);
			infoDialog.title = getString(R.string.app_name);
			infoDialog.positiveListener = null;
			infoDialog.message = getString(R.string.info_copy_text);
			String build = resources.getString(R.string.info_copy_build);
			infoDialog.body = build;
		}
		infoDialog.show();
	}
	
	
	// called when user clicks setup screen
	public void onClickLastGrave(View v) {
		// Restores the saved answers before the grave is shown, since the hints on the statistics
		// page read node selections.
		loadAnswers();
		// Makes back from the results return to screen 0.
		fromLastGrave = true;
		
		if (animationsReversed) {
			viewFlipper.setInAnimation(slideInLeftAnimation);
			viewFlipper.setOutAnimation(slideOutRightAnimation);
		} else {
			viewFlipper.setInAnimation(customInAnimation);
			viewFlipper.setOutAnimation(customOutAnimation);
		}
		
		// initialize death date
		Calendar deathDate = Calendar.getInstance();
		deathDate.set(Calendar.YEAR, prefs.sharedPreferences.getInt("deathdate.userDateDeathYear", 2035));
		deathDate.set(Calendar.MONTH, prefs.sharedPreferences.getInt("deathdate.userDateDeathMonth", 6));
		deathDate.set(Calendar.DAY_OF_MONTH, prefs.sharedPreferences.getInt("deathdate.userDateDeathDay", 15));
		showGraveCard();
	}
	
	
	/**
	 * Opens the publisher's search directly in the store app when it handles the intent; otherwise
	 * it opens the web address, and a missing handler for that address is ignored.
	 */
	public void onClickMoreAppsFinalView(View v) {
		// open the publisher page in the Play Store app if it is installed
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Acme Games"));
	
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
		boolean success = false;
		for (ResolveInfo resolveInfo : list) {
	        // Only the store app's own component is targeted, so other apps that claim the same
	        // link are skipped.
	        if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
	            ComponentName componentName = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
	            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            intent.setComponent(componentName);
	            startActivity(intent);
	            success = true;
	            break;
	    	}
		}
		if (!success) {
			String androidRoot = "https://play.google.com/store/apps/developer?id=Acme Games";
			Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(androidRoot));
		    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        try {
	        	startActivity(intent2);
	        } catch(ActivityNotFoundException ex) {
	        }

		}
	}


	// called when user clicks next
	public void onClickNext(View v) {
		// Advances by displayed child: validates setup on 1, steps or finishes the questionnaire
		// on 2, fills the statistics page from results on 4 and moves 6 to 7; it first lifts the
		// touch block that selectAnswer sets.
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		if (animationsReversed) {
			viewFlipper.setInAnimation(slideInLeftAnimation);
			viewFlipper.setOutAnimation(slideOutRightAnimation);
		} else {
			viewFlipper.setInAnimation(customInAnimation);
			viewFlipper.setOutAnimation(customOutAnimation);
		}
		switch(viewFlipper.getDisplayedChild()) {
		case 1: // start practice
			
			String nameText = nameInput.getText().toString();
			String msgText = null;
			// Checks run in order and only the first failure is shown; spinner position 0 is the
			// empty placeholder, so 0 means nothing chosen.
			if (nameText == null || nameText.length() <= 0) {
				msgText = getString(R.string.setup_message_name_required);
			} else if (countrySpinner.getSelectedItemPosition() <= 0) {
				msgText = getString(R.string.setup_message_country_required);
			} else if (sexSpinner.getSelectedItemPosition() <= 0) {
				msgText = getString(R.string.setup_message_sex_required);
			} else {
				String dateString = birthDateText.getText().toString();
				if (dateString == null || dateString.length() <= 0) {
					msgText = getString(R.string.setup_message_birth_date_required);
				}
			}
			
			if (msgText == null) {
				String n = nameInput.getText().toString().trim();
				prefs.putString("deathdate.userName", n);
				// The trimmed name splits at its first space: A B C gives first line A and
				// description B C with the description shown; a single word keeps the default
				// description hidden.
				int index = n.indexOf(" ");
				if (index != -1) {
					String e1 = n.substring(0, index);
					String e2 = n.substring(index+1);
					prefs.putString("deathdate.editorGraveFirstLine", e1);
					prefs.putString("deathdate.editoGraveDescription", e2);
					prefs.putBoolean("deathdate.editorDescriptionVisible", true);
				} else {
					prefs.putString("deathdate.editorGraveFirstLine", n);
					prefs.putString("deathdate.editoGraveDescription", getString(R.string.results_edit_grave_description2));
					prefs.putBoolean("deathdate.editorDescriptionVisible", false);
				}
				
				// Spinner positions are stored as they are, placeholder included, so a saved
				// country of 1 is the first entry of country_names.
				prefs.putInt(countrySpinner.getSelectedItemPosition(), "deathdate.userCountry");
				prefs.putInt(sexSpinner.getSelectedItemPosition(), "deathdate.userSx");
				
				pageNumber = 1;
				// The questionnaire always restarts at node 0 on page 1.
				currentGrave = ((GraveNode[]) graveTree.value)[0];
				showCurrentGrave();
				viewFlipper.setDisplayedChild(2);
				
			} else {
				Toast.makeText(this, msgText, Toast.LENGTH_SHORT).show();
			}
	        
	        
			break;
		case 2:
			// validate the selected answer, then go to the next question or finish
			GraveNode child = currentGrave;
			int i = child.selection;
			// A selection outside the children range becomes 0, or -1 when the node has no
			// children; -1 itself is kept and stops here with a toast.
			if (i != -1 && (i < 0 || i > (child.children.length - 1))) {
				if (child.children.length > 0) {
					child.selection = 0;	// default answer
				} else {
					child.selection = -1;	// no answer
				}
			}
			i = child.selection;
			if (i == -1) {
				Toast.makeText(this, R.string.question_choose_answer, Toast.LENGTH_SHORT).show();
				break;
			}
			GraveNode child2 = child.children[i];
			// A non-null child is the next page, and the parent link records this node for back
			// navigation; a null child means this was the last question.
			if (child2 != null) {
				pageNumber++;
				currentGrave = child2;
				child2.parent = child;
				showCurrentGrave();
			} else {
				// base age for the user's sex and country
				boolean isMale = (prefs.sharedPreferences.getInt("deathdate.userSx", 1) == 1);
				// The saved country position plus one indexes the age arrays; a value that fails
				// to parse or an index out of range leaves the default 70, and fractions are
				// truncated, so 72.9 gives 72.
				int countryIndex = prefs.sharedPreferences.getInt("deathdate.userCountry", 0) + 1;
				String[] baseAges = (isMale) ? resources.getStringArray(R.array.sixty_man_age) : resources.getStringArray(R.array.sixty_woman_age);
				int yearsToLive = 70;
				try {
					yearsToLive = (int) Float.parseFloat(baseAges[countryIndex]);
				} catch (Exception e) {
					// nothing
				}
				// add the offsets of the answers along the chosen path
				int offsetSum = 0;
				// Walks the chosen path from the root and adds each node's offset for its chosen
				// answer, up to and including the node whose chosen child is null.
				child = ((GraveNode[]) graveTree.value)[0];
				while (child.children[child.selection] != null) {
					offsetSum += child.offsets[child.selection];
					child = child.children[child.selection];
				}
				offsetSum += child.offsets[child.selection];
				// Example: a base of 78 with path offsets 0, -1, -2 and 1 gives 76 years to live.
				yearsToLive += offsetSum;
				
				Calendar deathdate = Calendar.getInstance();
				// The raw date is the birth year plus years to live, on the birth month and day; a
				// birth year of Y with 76 years gives Y + 76.
				deathdate.set(Calendar.YEAR, prefs.sharedPreferences.getInt("deathdate.userDateBirthYear", 1995) + yearsToLive);
				deathdate.set(Calendar.MONTH, prefs.sharedPreferences.getInt("deathdate.userDateBirthMonth", 6));
				deathdate.set(Calendar.DAY_OF_MONTH, prefs.sharedPreferences.getInt("deathdate.userDateBirthDay", 15));
				
				long deathTime = deathdate.getTimeInMillis();
				
				// random shift of up to half a 360-day year in either direction
				Random random = new Random();
				final long n = 2592000000L * 12;
				long bits, val;
				// Rejection sampling for a uniform value in [0, n): a non-negative 63-bit long is
				// reduced modulo n, and draws from the incomplete top range, detected when bits -
				// val + (n - 1) overflows, are retried.
				do {
				       bits = (random.nextLong() << 1) >>> 1;
				       val = bits % n;
				} while (bits-val+(n-1) < 0L);
				// Shifting by -n/2 makes the offset uniform from -180 days up to but not including
				// +180 days, since n is 12 times 30 days in milliseconds.
				final long before =  -n / 2;
				deathTime += (before + val);
				
				if (deathTime < System.currentTimeMillis()) {
					// date already passed: pick a random date within the next five 360-day years
					long now = System.currentTimeMillis();
					Random random2 = new Random();
					final long n2 = 2592000000L * 12 * 5;
					long bits2, val2;
					do {
					       bits2 = (random2.nextLong() << 1) >>> 1;
					       val2 = bits2 % n2;
					} while (bits2-val2+(n2-1) < 0L);
					deathTime = now + val2;
				}
				deathdate.setTimeInMillis(deathTime);
				
				// The death date is stored with a zero-based month, like the birth date.
				prefs.putInt(deathdate.get(Calendar.DAY_OF_MONTH), "deathdate.userDateDeathDay");
				prefs.putInt(deathdate.get(Calendar.MONTH), "deathdate.userDateDeathMonth");
				prefs.putInt(deathdate.get(Calendar.YEAR), "deathdate.userDateDeathYear");

				// All 20 node selections are saved, including those off the chosen path, for
				// loadAnswers to restore later.
				for (int nodeIndex = 0; nodeIndex < ((GraveNode[]) graveTree.value).length; nodeIndex++) {
					prefs.putInt(((GraveNode[]) graveTree.value)[nodeIndex].selection, "deathdate.userAnswer" + nodeIndex);
				}
				viewFlipper.setDisplayedChild(3);
				// The background shows the hourglass and dimming while the calculating screen is
				// up; onBackPressed undoes both.
				backgroundView.activityHolder = new ActivityHolder(this); 
				backgroundView.hourglassEnabled = true;
				backgroundView.dimmedBackground = true;
				handler = new Handler();
				delayedRunnable = new DelayedStepRunnable(this, 1);
				// The calculating screen stays up for 5 s before DelayedStepRunnable moves on. The
				// handler and runnable are kept so back can cancel it.
				handler.postDelayed(delayedRunnable, 5000);
			}
			break;
		// Fills the statistics page from the stored dates, using fixed fallbacks when a key is
		// missing.
		case 4: // results screen
			viewFlipper.setDisplayedChild(6);
			backgroundView.graveEditing = false;
			backgroundView.setDimmedBackground(true);
			
			Calendar currentDate = Calendar.getInstance();
			
			int savedBirthYear = prefs.sharedPreferences.getInt("deathdate.userDateBirthYear", 1995);
			int savedBirthMonth = prefs.sharedPreferences.getInt("deathdate.userDateBirthMonth", 10);
			int savedBirthDay = prefs.sharedPreferences.getInt("deathdate.userDateBirthDay", 5);
			int deathYear = prefs.sharedPreferences.getInt("deathdate.userDateDeathYear", 2060);
			int deathMonth = prefs.sharedPreferences.getInt("deathdate.userDateDeathMonth", 5);
			int deathDay = prefs.sharedPreferences.getInt("deathdate.userDateDeathDay", 20);
			
			// Age, years left and total life are differences of calendar years only, ignoring
			// month and day.
			int currentAge = currentDate.get(Calendar.YEAR) - savedBirthYear;
			int timeToLive = deathYear - currentDate.get(Calendar.YEAR);
			
			Calendar birthCalendar = Calendar.getInstance();
			birthCalendar.set(savedBirthYear, savedBirthMonth, savedBirthDay);
			
			Date birthDayObject = new Date();
			birthDayObject.setTime(birthCalendar.getTimeInMillis());
			
			Calendar deathCalendar = Calendar.getInstance();
			deathCalendar.set(deathYear, deathMonth, deathDay);
			
			String result = resources.getString(R.string.results_achievement_total_life);
			String totalLifeText = String.format(result, deathYear - savedBirthYear);
			
			Date deathDayObject = new Date();
			deathDayObject.setTime(deathCalendar.getTimeInMillis());
			
			Date curDate = new Date();
			
			// Days and minutes are whole units, truncated by TimeUnit, of the spans from birth to
			// now and from now to death.
			String pastText = String.format(resources.getString(R.string.results_achievement_past), currentAge, TimeUnit.MILLISECONDS.toDays(curDate.getTime() - birthDayObject.getTime()), TimeUnit.MILLISECONDS.toMinutes(curDate.getTime() - birthDayObject.getTime()));
			String futureText = String.format(resources.getString(R.string.results_achievement_future), timeToLive, TimeUnit.MILLISECONDS.toDays(deathDayObject.getTime() - curDate.getTime()), TimeUnit.MILLISECONDS.toMinutes(deathDayObject.getTime() - curDate.getTime()));
	        
	        // The float spans give the lived and remaining percentages; 30 years lived of a
	        // 75-year life gives 40.0 and 60.0.
	        float livedMillis = curDate.getTime() - birthDayObject.getTime();
	        float lifeMillis = deathDayObject.getTime() - birthDayObject.getTime();
	        
	    	TextView totalLifeView = (TextView) findViewById(R.id.results_achievement_total_life);
	    	totalLifeView.setText(totalLifeText);
	    	TextView pastView = (TextView) findViewById(R.id.results_achievement_past);
	    	pastView.setText(pastText);
	    	TextView futureView = (TextView) findViewById(R.id.results_achievement_future);
	    	futureView.setText(futureText);
	    	TextView clientView = (TextView) findViewById(R.id.results_achievement_client);
	    	
	    	// percentages of life lived and left
	        String clientText = String.format(resources.getString(R.string.results_achievement_client), roundToTwoDecimals(livedMillis / lifeMillis * 100f), roundToTwoDecimals((float) (deathDayObject.getTime() - curDate.getTime()) / (deathDayObject.getTime() - birthDayObject.getTime()) * 100f));

	    	clientView.setText(clientText);
	    	
	    	// randoms
	    	ArrayList<String> hints = new ArrayList<String>();
	    	GraveNode[] questions = (GraveNode[]) graveTree.value;
	    	// Hint rules read fixed node indexes: answer 0 on node 0 with a non-zero answer on
	    	// node 1 reports that answer's offset as years, likewise nodes 2 and 3, while nodes
	    	// 11, 15, 12 and 19 add fixed texts.
	    	if (questions[0].selection == 0 && questions[1].selection != 0) {
	    		int yearsLost = Math.abs(questions[1].offsets[questions[1].selection]);
	    		String rnd = String.format(getString(R.string.results_achievement_random_graveage), yearsLost);
	    		hints.add(rnd);
	    	}
	    	if (questions[2].selection == 0 && questions[3].selection != 0) {
	    		int yearsLost = Math.abs(questions[3].offsets[questions[3].selection]);
	    		String rnd2 = String.format(getString(R.string.results_achievement_random_deathage), yearsLost);
	    		hints.add(rnd2);
	    	}
    		if (questions[11].selection == 0) {
    			String rnd3 = getString(R.string.results_achievement_random_retired);
    			hints.add(rnd3);
    		}
    		if (questions[15].selection > 1) {
    			String rnd4 = getString(R.string.results_achievement_random_budget_cuts);
    			hints.add(rnd4);
    		}
    		if (questions[12].selection > 1) {
    			String rnd5 = getString(R.string.results_achievement_random_unemployed);
    			hints.add(rnd5);
    		}
    		if (questions[19].selection == 0) {
    			String rnd6 = getString(R.string.results_achievement_random_smoking);
    			hints.add(rnd6);
    		}
    		// With no rule matching, the universal text is shown; otherwise one matching hint is
    		// picked at random on each visit.
    		if (hints.isEmpty()) {
    			TextView randomTextView = (TextView) findViewById(R.id.results_achievement_random);
    			randomTextView.setText(R.string.results_achievement_random_universal);
    		} else {
    			int randIndex = (new Random()).nextInt(hints.size());
    			String fRnd = hints.get(randIndex);
    			TextView randomTextView = (TextView) findViewById(R.id.results_achievement_random);
    			randomTextView.setText(fRnd);
    		}
	    	
	    	// The style chosen under gravedateStyleID is passed to formatGraveDate, 0 when unset.
	    	final int gdStyle = prefs.sharedPreferences.getInt("deathdate.gravedateStyleID", 0);
	    	
	    	final String gdText = formatGraveDate(gdStyle, deathDay, deathMonth, deathYear);
	    	TextView resultsDisclaimerDate = (TextView) findViewById(R.id.results_disclaimer_date);
	    	resultsDisclaimerDate.setText(gdText);
			
	    	break;
		case 6:
			viewFlipper.setDisplayedChild(7);
			break;
		}
	}
	
		
	/**
	 * Opens the privacy policy address from resources; when no activity handles it, nothing
	 * happens.
	 */
	public void onClickPrivacyPolicy(View v) {
		final String url = getString(R.string.app_privacy_policy_url);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		try {
			startActivity(intent);
		} catch (android.content.ActivityNotFoundException anfe) {
		}
	}
	
	/**
	 * Starts a fresh run from screen 0 to setup; clearing fromLastGrave makes back from the
	 * results return to the questions.
	 */
	public void onClickStart(View v) {
		fromLastGrave = false;
		if (animationsReversed) {
			viewFlipper.setInAnimation(slideInLeftAnimation);
			viewFlipper.setOutAnimation(slideOutRightAnimation);
		} else {
			viewFlipper.setInAnimation(customInAnimation);
			viewFlipper.setOutAnimation(customOutAnimation);
		}
		viewFlipper.setDisplayedChild(1);
	}
	
	/**
	 * Either shows the rating dialog and records when it did, or goes to showAdThenRestart; the
	 * dialog branch does not restart by itself.
	 */
	public void onClickStartOver(View v) {
		
		// ask for a rating at most every ten minutes, unless the app was already rated
		long lastRate = prefs.sharedPreferences.getLong("deathdate.lastTimeRateOnScreen", 0L);
		if ((lastRate != 0 && System.currentTimeMillis() - lastRate <= 600000) || prefs.sharedPreferences.getBoolean("deathdate.appRated", false)) {
			showAdThenRestart();
		} else {
			
			// showDialog builds the dialog through onCreateDialog with id 11 the first time and
			// reuses it after that.
			showDialog(11);
			
			long currentTime = System.currentTimeMillis();
			SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
			// Recording the time starts the ten-minute window checked above; commit writes
			// synchronously.
			editor.putLong("deathdate.lastTimeRateOnScreen", currentTime);
			editor.commit();
		}
	}
	
	/**
	 * Builds all screen state in order: prefs, animations, setup inputs restored from prefs, the
	 * question graph, answer slots, background view and ad objects; the handlers assume all of
	 * these are set.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		Window window = this.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setNavigationBarColor(Color.BLACK);
		
        this.resources = this.getResources();
		
		// AdPrefs is a lazily created static instance, shared by every later onCreate in the
		// process.
		if (AdPrefs.instance == null) AdPrefs.instance = new AdPrefs(this);
		prefs = AdPrefs.instance;
		

		adContainer = findViewById(R.id.ad_container);
		
		// The reversed flag comes from a string resource compared with true, so it can differ by
		// resource qualifier.
		this.animationsReversed = this.resources.getString(R.string.animation_reversed).compareTo("true") == 0;
		
		slideInLeftAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
		slideOutRightAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
		
		customInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left_custom);
		customOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_right_custom);
		
		viewFlipper = (ViewAnimator) findViewById(R.id.viewflipper);

        // country spinner

        countrySpinner = (Spinner) findViewById(R.id.setup_country);

        ArrayList<SpinnerItem> spinnerItems = new ArrayList<SpinnerItem>();

        final String[] spinDataCountry = this.resources.getStringArray(R.array.country_names);
        String packageName = this.getPackageName();

        // A null item at position 0 is the placeholder, which shifts every country to its array
        // index plus one.
        spinnerItems.add(new SpinnerItem(null, 0));
        for (int j = 0; j < spinDataCountry.length; j++) {
            String countryName = spinDataCountry[j];
            // Flag icons are found by the name flag_ plus the array index; getIdentifier gives 0
            // when no such drawable exists.
            int iconId = this.resources.getIdentifier("flag_" + j, "drawable", packageName);
            SpinnerItem sbu = new SpinnerItem(countryName, iconId);
            spinnerItems.add(sbu);
        }

        SpinnerAdapter countryAdapter = new SpinnerAdapter(this, spinnerItems, getString(R.string.spinner_hint_country), getString(R.string.spinner_prompt_country), animationsReversed);
        countrySpinner.setAdapter(countryAdapter);
        int savedCountry = prefs.sharedPreferences.getInt("deathdate.userCountry", -1);
        if (savedCountry != -1) {
        	countrySpinner.setSelection(savedCountry);
        }
        // TouchListener code 0 is used here, and code 1 for both the sex spinner and the birth
        // date text.
        countrySpinner.setOnTouchListener(new TouchListener(this, 0));
        
        // sex spinner
        sexSpinner = (Spinner) findViewById(R.id.setup_sex);
        
        spinnerItems = new ArrayList<SpinnerItem>();
        
        final String[] spinDataSex = this.resources.getStringArray(R.array.sex);
        packageName = this.getPackageName();

        spinnerItems.add(new SpinnerItem(null, 0));
        for (int j = 0; j < spinDataSex.length; j++) {
            String sexName = spinDataSex[j];
            int iconId = this.resources.getIdentifier("sx_" + j, "drawable", packageName);
            SpinnerItem sbu = new SpinnerItem(sexName, iconId);
            spinnerItems.add(sbu);
        }

        SpinnerAdapter sexAdapter = new SpinnerAdapter(this, spinnerItems, getString(R.string.spinner_hint_sex), getString(R.string.spinner_prompt_sex), animationsReversed);
        sexSpinner.setAdapter(sexAdapter);
        int sexIndex = prefs.sharedPreferences.getInt("deathdate.userSx", -1);
        if (sexIndex != -1) {
        	sexSpinner.setSelection(sexIndex);
        }
        sexSpinner.setOnTouchListener(new TouchListener(this, 1));
        
        nameInput = (EditText) findViewById(R.id.setup_name);
        String userName = prefs.sharedPreferences.getString("deathdate.userName", null);
        if (userName != null) {
        	nameInput.setText(userName);
        }
        

        // birth date picker
        birthDateText = (TextView) findViewById(R.id.setup_birth_date);
        birthDateText.setOnTouchListener(new TouchListener(this, 1));
        
        // Runs only when a birth year was saved; setBirthDate also writes the same three values
        // back to prefs.
        if (prefs.sharedPreferences.getInt("deathdate.userDateBirthYear", -1) != -1) {
        	setBirthDate(prefs.sharedPreferences.getInt("deathdate.userDateBirthYear", -1), prefs.sharedPreferences.getInt("deathdate.userDateBirthMonth", -1), prefs.sharedPreferences.getInt("deathdate.userDateBirthDay", -1));
        }
        
        // calculation part
		graveTree = new TaggedHolder(8);
		// Twenty nodes; these indexes are the ones used by the userAnswer keys and by the hint
		// rules in onClickNext.
		GraveNode[] arrayToInitialize = new GraveNode[20];
		graveTree.value = arrayToInitialize;
        {
        	int i = 19;
        	// Each node takes a title, answer labels, one year offset per answer and one child per
        	// answer, matched by position.
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_32),
        			new String[] {
        					resources.getString(R.string.question_32_yes_a),
        					resources.getString(R.string.question_32_yes_b),
        					resources.getString(R.string.question_32_no)
        			}, 
        			new int[] { -2, 1, 0 },
        			new GraveNode[] {
        					null, null, null
        			});
        	i = 18;
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_31),
        			new String[] {
        					resources.getString(R.string.question_31_yes_a),
        					resources.getString(R.string.question_31_yes_b),
        					resources.getString(R.string.question_31_no)
        			}, 
        			new int[] { -2, 0, 2 },
        			new GraveNode[] {
        					arrayToInitialize[19], arrayToInitialize[19], arrayToInitialize[19]
        			});
        	i = 17;
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_30),
        			new String[] {
        					resources.getString(R.string.question_30_n),
        					resources.getString(R.string.question_30_y)
        			}, 
        			new int[] { -5, 0 },
        			new GraveNode[] {
        					arrayToInitialize[18], arrayToInitialize[18]
        			});
        	i = 16;
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_29),
        			new String[] {
        					resources.getString(R.string.question_29_yes_vegan),
        					resources.getString(R.string.question_29_yes_vegetarian),
        					resources.getString(R.string.question_29_yes_quasi),
        					resources.getString(R.string.question_29_no)
        			}, 
        			new int[] { -1, 0, 1, 2 },
        			new GraveNode[] {
        					arrayToInitialize[17], arrayToInitialize[17], arrayToInitialize[17], arrayToInitialize[17]
        			});	
        	i = 15;
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_28),
        			new String[] {
        					resources.getString(R.string.question_28_strongly_agree),
        					resources.getString(R.string.question_28_agree),
        					resources.getString(R.string.question_28_undecided),
        					resources.getString(R.string.question_28_disagree),
        					resources.getString(R.string.question_28_strongly_disagree)
        			}, 
        			new int[] { 2, 0, -1, -2, -5 },
        			new GraveNode[] {
        					arrayToInitialize[16], arrayToInitialize[16], arrayToInitialize[16], arrayToInitialize[16], arrayToInitialize[16]
        			});
        	i = 14;
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_27),
        			new String[] {
        					resources.getString(R.string.question_27_low),
        					resources.getString(R.string.question_27_average),
        					resources.getString(R.string.question_27_high),
        					resources.getString(R.string.question_27_very_high)
        			}, 
        			new int[] { -1, 0, 1, 2 },
        			new GraveNode[] {
        					arrayToInitialize[15], arrayToInitialize[15], arrayToInitialize[15], arrayToInitialize[15]
        			});
        	i = 13;
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_26),
        			new String[] {
        					resources.getString(R.string.question_26_no),
        					resources.getString(R.string.question_26_maybe),
        					resources.getString(R.string.question_26_yes_long),
        					resources.getString(R.string.question_26_yes_short)
        			}, 
        			new int[] { 2, 0, -1, -2 },
        			new GraveNode[] {
        					arrayToInitialize[14], arrayToInitialize[14], arrayToInitialize[14], arrayToInitialize[14]
        			});		
        	i = 12;
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_25),
        			new String[] {
        					resources.getString(R.string.question_25_no),
        					resources.getString(R.string.question_25_yes_mid_term),
        					resources.getString(R.string.question_25_yes_long_term),
        					resources.getString(R.string.question_25_yes_for_ever)
        			}, 
        			new int[] { 2, 0, -1, -3 },
        			new GraveNode[] {
        					arrayToInitialize[13], arrayToInitialize[13], arrayToInitialize[13], arrayToInitialize[13]
        			});
        	i = 11;
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_24),
        			new String[] {
        					resources.getString(R.string.question_24_no),
        					resources.getString(R.string.question_24_yes_completed),
        					resources.getString(R.string.question_24_yes_postgraduate),
        					resources.getString(R.string.question_24_yes_phd)
        			}, 
        			new int[] { -1, 1, 3, 5 },
        			new GraveNode[] {
        					arrayToInitialize[12], arrayToInitialize[12], arrayToInitialize[12], arrayToInitialize[12]
        			});
        	i = 10;
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_23),
        			new String[] {
        					resources.getString(R.string.question_23_n),
        					resources.getString(R.string.question_23_31min),
        					resources.getString(R.string.question_23_90min),
        					resources.getString(R.string.question_23_3h)
        			}, 
        			new int[] { 1, 0, -1, -2 },
        			new GraveNode[] {
        					arrayToInitialize[11], arrayToInitialize[11], arrayToInitialize[11], arrayToInitialize[11]
        			});
        	// Node 9 branches: answer 0 skips node 10 and answer 1 goes through it, and both
        	// offsets are 0.
        	i = 9;
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_22),
        			new String[] {
        					resources.getString(R.string.question_22_a),
        					resources.getString(R.string.question_22_b)
        			}, 
        			new int[] { 0, 0 },
        			new GraveNode[] {
        					arrayToInitialize[11], arrayToInitialize[10]
        			});
        	i = 8;
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_21),
        			new String[] {
        					resources.getString(R.string.question_21_alcoholic),
        					resources.getString(R.string.question_21_heavy_drinker),
        					resources.getString(R.string.question_21_quasi),
        					resources.getString(R.string.question_21_no)
        			}, 
        			new int[] { -2, -1, 0, 1 },
        			new GraveNode[] {
        					arrayToInitialize[9], arrayToInitialize[9], arrayToInitialize[9], arrayToInitialize[9]
        			});
        	i = 7;
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_20),
        			new String[] {
        					resources.getString(R.string.question_20_no),
        					resources.getString(R.string.question_20_quasi)
        			}, 
        			new int[] { 0, 0 },
        			new GraveNode[] {
        					arrayToInitialize[8], arrayToInitialize[8]
        			});
        	resources.getString(R.string.question_20_info);
        	i = 6;
        	// Answer 1 of node 6 skips node 7; the other answers go through it.
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_19),
        			new String[] {
        					resources.getString(R.string.question_19_never),
        					resources.getString(R.string.question_19_ex),
        					resources.getString(R.string.question_19_daily),
        					resources.getString(R.string.question_19_quasi)
        			}, 
        			new int[] { 1, -1, 0, 0 },
        			new GraveNode[] {
        					arrayToInitialize[7], arrayToInitialize[8], arrayToInitialize[7], arrayToInitialize[7]
        			});
        	resources.getString(R.string.question_19_info);
        	String question19Details = resources.getString(R.string.question_19_details);
        	// Answer 3 of node 6 gets an extra detail text; a details array with one slot per
        	// answer is created when the node has none.
        	String[] answerDetails = arrayToInitialize[6].answerDetails;
        	if (answerDetails == null) {
        		answerDetails = new String[arrayToInitialize[6].answers.length];
        	}
        	answerDetails[3] = question19Details;
        	arrayToInitialize[6].answerDetails = answerDetails;
        	i = 5;
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_18),
        			new String[] {
        					resources.getString(R.string.question_18_a),
        					resources.getString(R.string.question_18_b),
        			}, 
        			new int[] { 1, -1 },
        			new GraveNode[] {
        					arrayToInitialize[6], arrayToInitialize[6]
        			});
        	String question18Info = resources.getString(R.string.question_18_info);
        	i = 4;
        	// Only answer 0 of node 4 passes through node 5; the others go straight to node 6.
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_17),
        			new String[] {
        					resources.getString(R.string.question_17_stand_or_walk),
        					resources.getString(R.string.question_17_run_low_impact),
        					resources.getString(R.string.question_17_run_high_impact),
        					resources.getString(R.string.question_17_run_1h_hard)
        			}, 
        			new int[] { 1, 1, 0, -1 },
        			new GraveNode[] {
        					arrayToInitialize[5], arrayToInitialize[6], arrayToInitialize[6], arrayToInitialize[6]
        			});
        	i = 3;
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_16),
        			new String[] {
        					resources.getString(R.string.question_16_no),
        					resources.getString(R.string.question_16_yes_family),
        					resources.getString(R.string.question_16_yes_distant_family),
        					resources.getString(R.string.question_16_yes_1st_degree)
        			}, 
        			new int[] { 0, -1, -2, -5 },
        			new GraveNode[] {
        					arrayToInitialize[4], arrayToInitialize[4], arrayToInitialize[4], arrayToInitialize[4]
        			});
        	i = 2;
        	// Answer 1 of node 2 skips node 3 and adds one year.
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_15),
        			new String[] {
        					resources.getString(R.string.question_15_no),
        					resources.getString(R.string.question_15_yes)
        			}, 
        			new int[] { 0, 1 },
        			new GraveNode[] {
        					arrayToInitialize[3], arrayToInitialize[4]
        			});
        	i = 1;
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_14),
        			new String[] {
        					resources.getString(R.string.question_14_yes_excellent),
        					resources.getString(R.string.question_14_yes_good),
        					resources.getString(R.string.question_14_yes_medium),
        					resources.getString(R.string.question_14_no),
        					resources.getString(R.string.question_14_disabled)
        			}, 
        			new int[] { 0, -1, -2, -4, -7 },
        			new GraveNode[] {
        					arrayToInitialize[2], arrayToInitialize[2], arrayToInitialize[2], arrayToInitialize[2], arrayToInitialize[2]
        			});
        	i = 0;
        	// Root: answer 0 visits node 1 first, while answer 1 starts at node 2 and adds one
        	// year.
        	arrayToInitialize[i] = new GraveNode(
        			resources.getString(R.string.question_1),
        			new String[] {
        					resources.getString(R.string.question_1_male),
        					resources.getString(R.string.question_1_female)
        			}, 
        			new int[] { 0, 1 },
        			new GraveNode[] {
        					arrayToInitialize[1], arrayToInitialize[2]
        			});
        }
        
        // question section
        pageCounterText = (TextView) findViewById(R.id.question_page_counter);
        graveNameText = (TextView) findViewById(R.id.question_grave_name);
        
        // The slot listeners use DialogClickListener codes 3 to 7 for answers 0 to 4.
        answerViews = new TextView[5];
        answerViews[0] = (TextView) findViewById(R.id.question_answer_0);
        answerViews[0].setOnClickListener(new DialogClickListener(this, 3));
        answerViews[1] = (TextView) findViewById(R.id.question_answer_1);
        answerViews[1].setOnClickListener(new DialogClickListener(this, 4));
        answerViews[2] = (TextView) findViewById(R.id.question_answer_2);
        answerViews[2].setOnClickListener(new DialogClickListener(this, 5));
        answerViews[3] = (TextView) findViewById(R.id.question_answer_3);
        answerViews[3].setOnClickListener(new DialogClickListener(this, 6));
        answerViews[4] = (TextView) findViewById(R.id.question_answer_4);
        answerViews[4].setOnClickListener(new DialogClickListener(this, 7));
        
        // The last-grave entry appears only after one calculation has finished, and its answers
        // are loaded right away.
        if (prefs.sharedPreferences.getBoolean("deathdate.atLeastOneCalculation", false)) {
        	findViewById(R.id.start_last_grave_wrapper).setVisibility(View.VISIBLE);
        	loadAnswers();
        }
        
        backgroundView = (BackgroundView) findViewById(R.id.js_surface_view);
        // Registers this activity as the callback for touches on the grave.
        backgroundView.setOnGraveTouchListener(this);
		
        // results page
        LinearLayout resultsLayout = (LinearLayout) findViewById(R.id.results_overlay_layout);
        resultsOverlay = resultsLayout.findViewById(R.id.results_overlay);
        resultsLayout.findViewById(R.id.disclaimer);
        fiftyDpInPixels = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
       
        // INTERSTITIAL
        adHelper = new InterstitialManager(this);
        adHelper.visibleActivity = this;

		bannerContainer = (FrameLayout) findViewById(R.id.bannerContainer);
		bannerController = new BannerAdManager(this, bannerContainer );
		bannerController.visibleActivity = this;
		
        // LevelPlay is initialized with interstitial and banner as legacy formats, and
        // AdEventListener receives its events.
        List<LevelPlay.AdFormat> legacyAdFormats = Arrays.asList(LevelPlay.AdFormat.INTERSTITIAL, LevelPlay.AdFormat.BANNER);
        LevelPlayInitRequest initRequest = new LevelPlayInitRequest.Builder("YOUR_LEVELPLAY_APP_KEY").withLegacyAdFormats(legacyAdFormats).build();
        LevelPlay.init(this,initRequest,new AdEventListener(this));
        
	}
	
	/**
	 * Builds only the rating prompt for id 11, with a custom layout and yes and no buttons; any
	 * other id returns null.
	 */
	@Override
	public final Dialog onCreateDialog(int id) {
		
		if (id == 11) {
			String marketName = "Google Play";
			LayoutInflater inflater = LayoutInflater.from(this);
		
			View customView = inflater.inflate(R.layout.rating, null);
			TextView ratingText = (TextView) customView.findViewById(R.id.rating_message);
			String ratingMessage = String.format(getString(R.string.rating_message), marketName);
			ratingText.setText(ratingMessage);
			AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.HoloDialogTheme));
			builder.setTitle(R.string.rating_title);
			builder.setIcon(R.mipmap.ic_launcher);
			builder.setView(customView);
			
			// RateDialogListener gets code 0 for yes and 1 for no.
			builder.setPositiveButton(R.string.global_yes, new RateDialogListener(this, 0));
			builder.setNegativeButton(R.string.global_no, new RateDialogListener(this, 1));
	
			return builder.create();
		} else {
			return null;
		}
	}
	
	/**
	 * Destroys the banner view and detaches it from its container.
	 */
	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		if (bannerContainer != null) bannerContainer.removeView(bannerAd);
	}
	
	/**
	 * Pauses ad work: IronSource is told, the helper stops showing in this activity, and the
	 * banner refresh is cancelled by removing the pending runnable and dropping the handler.
	 */
	@Override
    public final void onPause() {
        super.onPause();
        IronSource.onPause(this);
        if (adHelper != null) adHelper.showInActivity = false;
        if (bannerController != null) {
        	Handler refreshHandler = bannerController.refreshHandler;
    		if (refreshHandler != null) {
    			refreshHandler.removeCallbacks(bannerController.refreshRunnable);
    		}
    		bannerController.refreshHandler = null;
    		bannerController.showing = false;
        }
    }
	
	
	/**
	 * Resumes ad work, shows an interstitial that was waiting, restarts the banner, and shows the
	 * first-run dialog once.
	 */
	@Override
    public final void onResume() {
        super.onResume();
        IronSource.onResume(this);
        if (adHelper != null) {
        	adHelper.showInActivity = true;
            // An interstitial that was asked for while the activity was paused is shown now.
            if (adHelper.pendingShow) {
				adHelper.pendingShow = false;
				adHelper.showInterstitial();
			}
        }
        if (bannerController != null) {
	        // Only a banner manager in state 4 is restarted: a paused one advances to the next
	        // banner, any other reschedules its refresh.
	        if (bannerController.state == 4) {
	        	if (bannerController.paused) {
	        		bannerController.paused = false;
	        		bannerController.advanceBanner();
	        	} else {
	        		bannerController.scheduleRefresh();
	        	}
	        }
	        bannerController.showing = true;
        }
        
        if (prefs.sharedPreferences.getBoolean("deathdate.firstTime", true)) {
        	// The flag is cleared before the dialog is shown, so it appears at most once even if
        	// the activity is left at once.
        	prefs.putBoolean("deathdate.firstTime", false);
        	if (firstRunDialog == null) {
    			firstRunDialog = new ConfirmDialog(this);
    			firstRunDialog.title = getString(R.string.app_name);
    			firstRunDialog.positiveListener = null;
    			firstRunDialog.message = getString(R.string.info_copy_intro0);
    			firstRunDialog.body = getString(R.string.info_copy_build);
    		}
        	firstRunDialog.show();
        }
	}
	
	@Override
	public final void onStart() {
		super.onStart();
	}
	
	/**
	 * Cancels any pending ShowAdTask under timerLock, discarding its scheduled run, and hides the
	 * ad container.
	 */
	@Override
	public final void onStop() {
		super.onStop();
		synchronized(timerLock) {
			if (adTimer != null) {
				adTimer.cancel();
			}
			adTimer = null;
		}
		adContainer.setVisibility(View.GONE);
	}

}
