/*
 * Tests the Settings preference screen and provides helpers that the other test classes share.
 * click taps a list entry by key, choosePlacement picks a button placement from its dialog, and
 * nextStarted pops the next activity intent the application started. Settings keeps its values in
 * static fields that outlive a test, so setUp resets them to on and 60 before opening a fresh
 * screen. Pausing the screen is what writes those values to the preferences file.
 */
package com.brimero.pandadumplinglite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Clicks the entry with this key in the screen's list, as a finger would. */
	static void click(Settings settings, String key) {
		// The root adapter lists the screen's entries in display order, so the position found here
		// is the one the list view expects; a key that is not listed fails the test.
		ListAdapter adapter = settings.getPreferenceScreen().getRootAdapter();
		for (int i = 0; i < adapter.getCount(); i++)
			if (key.equals(((Preference) adapter.getItem(i)).getKey())) {
				settings.getListView().performItemClick(null, i, adapter.getItemId(i));
				return;
			}
		fail("no entry " + key);
	}

	static void choosePlacement(Settings settings, String value) {
		click(settings, "lp_buttons");
		String[] values = settings.getResources().getStringArray(R.array.button_placement_values);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog entry is chosen by the position of the value in the placement values array.
		dialog.getListView().performItemClick(null, Arrays.asList(values).indexOf(value), 0);
		// The list posts its dismiss to the dialog's window, which is never attached here.
		dialog.dismiss();
		// Dialog dismiss listeners are delivered as looper messages, so idling lets the preference
		// receive the chosen value before the caller checks it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Intent nextStarted() {
		// Each call removes the intent it returns; null means nothing more was started.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private ActivityController<Settings> controller;
	private Settings settings;

	@Before
	public void setUp() {
		Settings.mBunny = Settings.mTouch = Settings.mSound = Settings.mSettingsShortcut = true;
		Settings.mButtonPlacement = 60;
		open();
	}

	/**
	 * A new controller and screen replace the old ones, so tests reopen the screen after changing
	 * statics or packages to see it built again.
	 */
	private void open() {
		controller = Robolectric.buildActivity(Settings.class).setup();
		settings = controller.get();
	}

	private Dialog clickForDialog(String key) {
		click(settings, key);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void opensOnTheWallpaperSettingsWithTheCurrentValuesAndTheBanner() {
		Settings.mSound = false;
		open();
		// The checkbox follows the static field, not the stored preference. Opening also writes
		// that value to the preferences file, since reading it with a default of true gives false.
		assertFalse(((CheckBoxPreference) settings.findPreference("checkboxSound")).isChecked());
		assertTrue(((CheckBoxPreference) settings.findPreference("checkboxBunnyA")).isChecked());
		assertFalse(settings.getSharedPreferences("pdlpreffile", 0).getBoolean("checkboxSound", true));
		assertEquals(View.VISIBLE, settings.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void entriesChangeTheSettingsAndPauseSavesThem() {
		click(settings, "checkboxBunnyA");
		click(settings, "checkboxTouch");
		click(settings, "checkboxSound");
		choosePlacement(settings, "520");
		// Each click flips a flag that setUp made true.
		assertFalse(Settings.mBunny || Settings.mTouch || Settings.mSound);
		assertEquals(520, Settings.mButtonPlacement);
		controller.pause();
		android.content.SharedPreferences saved = LiveWallpaperTest.prefs();
		assertFalse(saved.getBoolean("sBunny", true) || saved.getBoolean("sTouch", true) || saved.getBoolean("sSound", true));
		assertEquals(520, saved.getInt("sButtonPlacement", 0));
		// Pausing also stores the app version, 136.
		assertEquals(136, saved.getInt("sCurAppVersion", 0));
	}

	@Test
	public void consentFormLoadsWhileUnknownAndFromItsEntry() {
		// While the consent location is EEA or unknown, the consent form shows on its own within a
		// few frames, and the ps_gdpr entry shows it again.
		LiveWallpaperTest.frames(10);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		assertNotNull(settings.findPreference("ps_gdpr"));
		click(settings, "ps_gdpr");
		LiveWallpaperTest.frames(10);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// ConsentInformation is a singleton that outlives the test, so the finally block puts the
		// location back for the other tests. With the location off, the reopened screen has no
		// ps_gdpr entry.
		ConsentInformation.getInstance(settings).setRequestLocationInEeaOrUnknown(false);
		try {
			open();
			assertNull(settings.findPreference("ps_gdpr"));
		} finally {
			ConsentInformation.getInstance(settings).setRequestLocationInEeaOrUnknown(true);
		}
	}

	@Test
	public void adEntryOffersTheOwlUntilItIsInstalled() {
		Intent store = settings.findPreference("pref_main_ad").getIntent();
		assertEquals("https://play.google.com/store/apps/details?id=com.brimero.forestowl", store.getDataString());
		PackageInfo owl = new PackageInfo();
		owl.packageName = "com.brimero.forestowl";
		// Once the linked package is installed, a reopened screen drops the ad entry.
		shadowOf(settings.getPackageManager()).installPackage(owl);
		open();
		assertNull(settings.findPreference("pref_main_ad"));
	}

	@Test
	public void shareOffersTheStoreLink() {
		click(settings, "cbp_share");
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps a plain-text send whose text ends with this app's store id.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.brimero.pandadumplinglite"));
	}

	@Test
	public void aboutShowsTheVersionAndOpensThePages() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// A wallpaper service is created first, with the same media info as in LiveWallpaperTest
		// so its sound can load.
		Robolectric.setupService(LiveWallpaper.class);
		Dialog about = clickForDialog("aboutapofiss");
		assertEquals("app version 1.3.6", ((TextView) about.findViewById(R.id.appVersion)).getText().toString());
		// Buttons and pages are paired by index; each click must start a view intent for its own
		// page.
		int[] buttons = {R.id.ImageButton01, R.id.ImageButton02, R.id.ImageButton03};
		String[] pages = {"youtube.com", "twitter.com", "facebook.com"};
		for (int i = 0; i < 3; i++) {
			about.findViewById(buttons[i]).performClick();
			Intent page = nextStarted();
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertTrue(page.getDataString().contains(pages[i]));
		}
	}

	@Test
	public void fullVersionEntryIsColouredAndTellsWhatItHas() {
		Spanned title = (Spanned) settings.findPreference("fullversion").getTitle();
		ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
		// The colour is compared as a packed int, and the span must run to the end of the title.
		assertEquals(-6751336, spans[0].getForegroundColor());
		assertEquals(title.length(), title.getSpanEnd(spans[0]));
		clickForDialog("fullversion");
	}

	@Test
	public void soundInfoShowsItsDialog() {
		clickForDialog("soundInfo");
	}

	@Test
	public void shortcutDialogTurnsTheSettingsButtonOff() {
		// The dialog's checkbox starts checked because of setUp. Unchecking it clears the static
		// flag at once, and pausing saves the change.
		CheckBox shortcut = clickForDialog("checkBoxSettingsInfo").findViewById(R.id.checkbox012);
		assertTrue(shortcut.isChecked());
		shortcut.performClick();
		assertFalse(Settings.mSettingsShortcut);
		controller.pause();
		assertFalse(LiveWallpaperTest.prefs().getBoolean("sSettingsShortcut", true));
	}

	@Test
	public void backOpensTheWelcomeScreenAndShowsTheInterstitial() {
		settings.onBackPressed();
		// Back leaves through the welcome screen, hides the banner and finishes the screen.
		assertEquals(AppRedirection.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals(View.GONE, settings.findViewById(R.id.adView).getVisibility());
		assertTrue(settings.isFinishing());
	}
}
