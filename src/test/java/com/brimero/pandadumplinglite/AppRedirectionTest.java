/*
 * Checks the welcome activity under Robolectric. Each test gets a freshly created and resumed
 * AppRedirection, clicks one button, then reads the intent it started through
 * SettingsTest.nextStarted. button1 must open the live wallpaper picker aimed at LiveWallpaper, or
 * the general chooser when the picker cannot be resolved. button2 must open Settings in a new
 * task, and each click must finish the screen.
 */
package com.brimero.pandadumplinglite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppRedirectionTest {
	private AppRedirection screen;

	@Before
	public void setUp() {
		// setupActivity runs create, start and resume, so the layout and its views exist before
		// any test looks them up.
		screen = Robolectric.setupActivity(AppRedirection.class);
	}

	@Test
	public void showsTheThanksWithTheAppName() {
		String text = ((TextView) screen.findViewById(R.id.simpletext)).getText().toString();
		assertTrue(text.startsWith("Thank you for installing 'Panda Dumpling Lite' live wallpaper!"));
	}

	@Test
	public void setWallpaperOpensThePickerOnThisWallpaper() {
		screen.findViewById(R.id.button1).performClick();
		// The picker intent must carry the component of this package's LiveWallpaper service as
		// its extra.
		Intent picker = SettingsTest.nextStarted();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
		ComponentName wallpaper = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(new ComponentName(screen, LiveWallpaper.class), wallpaper);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void setWallpaperFallsBackToTheChooser() {
		// With activity checking on, the shadow application refuses any intent the package manager
		// cannot resolve. Only the chooser is registered below, so the picker launch fails and the
		// screen is expected to start the chooser instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo chooser = new ResolveInfo();
		chooser.activityInfo = new ActivityInfo();
		chooser.activityInfo.packageName = "android";
		chooser.activityInfo.name = "Chooser";
		shadowOf(screen.getPackageManager()).addResolveInfoForIntent(
				new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), chooser);
		screen.findViewById(R.id.button1).performClick();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, SettingsTest.nextStarted().getAction());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void settingsOpensSettings() {
		screen.findViewById(R.id.button2).performClick();
		Intent settings = SettingsTest.nextStarted();
		assertEquals(Settings.class.getName(), settings.getComponent().getClassName());
		assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertTrue(screen.isFinishing());
	}
}
