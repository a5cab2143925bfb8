/*
 * Drives the LiveWallpaper service end to end on Robolectric's paused main looper, through the
 * stub engine that posts a frame every 16 ms. start() creates the service, which loads the engine,
 * resources and scene, then creates its wallpaper engine and makes it visible, which starts the
 * frames. frames() advances the looper clock to run those frames, and touch() feeds motion events
 * that the next frame handles. Most state under test sits in static fields of LiveWallpaper,
 * Status and Settings, so it carries across tests unless reset, while settings round-trip through
 * the shared preferences file.
 */
package com.brimero.pandadumplinglite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.brimero.engine.engine.camera.Camera;
import com.brimero.engine.entity.Entity;
import com.brimero.engine.entity.sprite.Sprite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
	private ServiceController<LiveWallpaper> controller;
	private WallpaperService.Engine engine;

	@Before
	public void setUp() {
		// The shadow media player needs media info for a source before it can prepare it. Giving
		// every source a 100 ms duration and no preparation delay lets the bubble-pop sound load
		// and report playing.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// Status.mStatus is static, so a state left by an earlier test is cleared here; 0 is the
		// state the happy and wake-up tests expect to return to.
		Status.mStatus = 0;
	}

	private LiveWallpaper start() {
		controller = Robolectric.buildService(LiveWallpaper.class).create();
		// The wallpaper engine must come after the service's onCreate, because making it visible
		// calls onResume, which starts mEngine and records the orientation; onCreate(null) turns
		// touch events on.
		engine = controller.get().onCreateEngine();
		engine.onCreate(null);
		engine.onVisibilityChanged(true);
		return controller.get();
	}

	static SharedPreferences prefs() {
		// This is the same file, opened in private mode, that the app reads on start and Settings
		// writes on pause, so tests can preset or inspect saved values.
		return RuntimeEnvironment.getApplication().getSharedPreferences("pdlpreffile", 0);
	}

	static void frames(long millis) {
		// Advancing the looper clock runs each frame due in that time. The stub engine reads
		// SystemClock, which follows this clock, so every frame sees 0.016 s elapsed and
		// frames(900) runs about 56 frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A touch at a point of the scene, given in the screen's pixels as Android gives it. */
	private void touch(int action, float sceneX, float sceneY) {
		// The base service keeps the event's X, Y and action in static fields; the 16 ms that
		// follow give one frame to act on them.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action,
				sceneX / LiveWallpaper.mTouchXFactor, sceneY / LiveWallpaper.mTouchYFactor, 0));
		frames(16);
	}

	private static boolean bunnyShown() {
		// Whether the bunny shows is read from the first child of its dummy entity, not from the
		// dummy itself.
		return LiveWallpaper.mBunny.mEntityDummy.getChild(0).isVisible();
	}

	@Test
	public void startLoadsEngineResourcesSceneAndSavedSettings() {
		// The preference is written before start, so the service must read it from saved settings
		// while it is created.
		prefs().edit().putBoolean("sBunny", false).commit();
		LiveWallpaper wallpaper = start();

		Camera camera = wallpaper.mEngine.getCamera();
		assertEquals(480, camera.getWidth(), 0);
		assertEquals(800, camera.getHeight(), 0);
		assertEquals(27, wallpaper.mTextureMapFile0.GetSize());
		// mTexRegionList0 is static and keeps regions from earlier starts, so the 27 regions of
		// this start are taken from the end of the list.
		int first = LiveWallpaper.mTexRegionList0.size() - 27;
		for (int i = 0; i < 27; i++) {
			TextureMapFile.Map map = wallpaper.mTextureMapFile0.GetValue(i);
			assertEquals(map.Width, LiveWallpaper.mTexRegionList0.get(first + i).getWidth());
			assertEquals(map.Height, LiveWallpaper.mTexRegionList0.get(first + i).getHeight());
			// Each map entry must fit inside a 1024 by 512 texture.
			assertTrue(map.X + map.Width <= 1024 && map.Y + map.Height <= 512);
		}
		assertNotNull(LiveWallpaper.mMySound.sound_BubblePop);
		assertEquals(3, LiveWallpaper.mScene.getLayerCount());
		for (int i = 0; i < 3; i++)
			assertTrue(LiveWallpaper.mScene.getChild(i).getChildCount() > 0);
		assertFalse(bunnyShown());
		assertTrue(LiveWallpaper.mSceneButtons.mSpriteSettingsButton.isVisible());
	}

	@Test
	public void framesMoveTheScene() {
		start();
		// One frame runs first, so the baselines below come after the scene's first update rather
		// than from its initial placement.
		frames(16);
		Entity layer1 = LiveWallpaper.mScene.getChild(1);
		// Judging by the checks at the end, child 0 of layer 1 is a badge that shows until the
		// current version has been seen.
		Entity newBadge = layer1.getChild(0);
		Sprite firefly = FireFlies.mFF[0].sprite;
		float fireflyY = firefly.getY(), branch = LiveWallpaper.mBranches.sprite_Branch0[0].getRotation();
		float bubbleY = LiveWallpaper.mBubble.sprite_BigBubble[0].getY(), leafX = Leaves.mPetals[0].X;
		float buttonScale = LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getScaleX();
		float bunnyY = LiveWallpaper.mBunny.mEntityDummy.getY();
		boolean blinked = false, earTwitched = false;
		// 1000 frames of 16 ms give about 16 s. The bunny's lowest Y and any blink or ear twitch
		// are gathered over every frame, because each of them is brief.
		for (int i = 0; i < 1000; i++) {
			frames(16);
			bunnyY = Math.min(bunnyY, LiveWallpaper.mBunny.mEntityDummy.getY());
			blinked |= LiveWallpaper.mEyes.sprite_EyeSleep.isVisible();
			earTwitched |= LiveWallpaper.mEars.sprite_earLeft.getRotation() != 0
					|| LiveWallpaper.mEars.sprite_earRight.getRotation() != 0;
		}
		assertNotEquals(fireflyY, firefly.getY(), 0);
		assertNotEquals(branch, LiveWallpaper.mBranches.sprite_Branch0[0].getRotation(), 0);
		assertNotEquals(bubbleY, LiveWallpaper.mBubble.sprite_BigBubble[0].getY(), 0);
		assertNotEquals(leafX, Leaves.mPetals[0].X, 0);
		// The last child of layer 1 is treated as a fading beam whose alpha must stay between 0.1
		// and 0.7.
		float sunBeamAlpha = layer1.getChild(layer1.getChildCount() - 1).getAlpha();
		assertTrue(sunBeamAlpha >= 0.1f && sunBeamAlpha <= 0.7f);
		assertTrue(bunnyY < 200);
		assertTrue(blinked);
		assertTrue(earTwitched);
		assertNotEquals(buttonScale, LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getScaleX(), 0);
		assertTrue(newBadge.isVisible());

		// 136 is the version Settings saves as sCurAppVersion. Once it is set, the settings button
		// must stop pulsing within a frame and the badge must hide.
		Settings.mCurAppVersion = 136;
		frames(16);
		buttonScale = LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getScaleX();
		frames(500);
		assertEquals(buttonScale, LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getScaleX(), 0);
		assertFalse(newBadge.isVisible());
	}

	@Test
	public void theWakeUpStateLastsASecondOfFrames() {
		start();
		frames(16);
		// The status is set after a first frame, so the wake-up state starts with frames already
		// running. It must still hold after 900 ms and be over by 1100 ms.
		Status.mStatus = 3;
		frames(900);
		assertEquals(3, Status.mStatus);
		frames(200);
		assertEquals(0, Status.mStatus);
	}

	@Test
	public void touchPopsTheBubbleTurnsTheEyesAndPettingMakesThePandaHappy() {
		start();
		frames(16);
		Bubble bubble = LiveWallpaper.mBubble;
		// Touching the bubble's centre pops it, plays the sound and sends it back below y 700; 8 s
		// later it must have risen to within 40 of its start.
		touch(MotionEvent.ACTION_DOWN, bubble.X + bubble.Size / 2, bubble.Y + bubble.Size / 2);
		assertTrue(bubble.sprite_Pop.isVisible());
		assertTrue(LiveWallpaper.mMySound.sound_BubblePop.isPlaying());
		assertTrue(bubble.Y > 700);
		frames(8000);
		assertTrue(bubble.Y < bubble.startY + 40);
		assertFalse(bubble.sprite_Pop.isVisible());

		Eyes eyes = LiveWallpaper.mEyes;
		// A move near the right edge, at the pupils' corrected idle height, must pull the pupils
		// more than 5 to the right.
		touch(MotionEvent.ACTION_MOVE, 470, eyes.pupilIdleY + eyes.mPupilCorrectionY);
		assertTrue(eyes.sprite_Pupils.getX() > eyes.pupilIdleX + 5);

		Head head = LiveWallpaper.mHead;
		float pawAngle = LiveWallpaper.mPaws.sprite_pawRight.getRotation();
		// 100 moves, about 1.6 s, stroking the point offset by 130 and 40 from the head sprite's
		// position must make the panda happy, which is status 2.
		for (int i = 0; i < 100; i++)
			touch(MotionEvent.ACTION_MOVE, head.spriteHead.getX() + 130, head.spriteHead.getY() + 40);
		assertEquals(2, Status.mStatus);
		assertTrue(head.sprite_happy_face.isVisible());
		assertNotEquals(pawAngle, LiveWallpaper.mPaws.sprite_pawRight.getRotation(), 0);
		boolean heartRising = false;
		Entity body = LiveWallpaper.mBackgroundAndBody.mBodyDummy;
		// One of the body's last ten children must be a heart at alpha 0.35 that has risen above y
		// 300.
		for (int i = body.getChildCount() - 10; i < body.getChildCount(); i++)
			heartRising |= body.getChild(i).getAlpha() == 0.35f && body.getChild(i).getY() < 300;
		assertTrue(heartRising);

		// After 4 s the happy state must end and the status must return to 0.
		frames(4000);
		assertEquals(0, Status.mStatus);
		assertFalse(head.sprite_happy_face.isVisible());
	}

	@Test
	public void withTouchOffNothingReacts() {
		// The saved touch setting is read at start, so the same bubble tap and petting as in the
		// touch test must leave everything idle.
		prefs().edit().putBoolean("sTouch", false).commit();
		start();
		frames(16);
		Bubble bubble = LiveWallpaper.mBubble;
		touch(MotionEvent.ACTION_DOWN, bubble.X + bubble.Size / 2, bubble.Y + bubble.Size / 2);
		assertFalse(bubble.sprite_Pop.isVisible());
		Head head = LiveWallpaper.mHead;
		for (int i = 0; i < 100; i++)
			touch(MotionEvent.ACTION_MOVE, head.spriteHead.getX() + 130, head.spriteHead.getY() + 40);
		assertEquals(0, Status.mStatus);
	}

	@Test
	public void tapOnTheSettingsButtonOpensSettings() {
		start();
		frames(16);
		ButtonSprite button = LiveWallpaper.mSceneButtons.mSpriteSettingsButton;
		float x = button.getX() + button.getWidth() / 2, y = button.getY() + button.getHeight() / 2;
		touch(MotionEvent.ACTION_DOWN, x, y);
		// A press alone starts nothing. Settings opens on release over the button, with the
		// new-task flag Android requires when a service starts an activity.
		assertNull(SettingsTest.nextStarted());
		touch(MotionEvent.ACTION_UP, x, y);
		Intent started = SettingsTest.nextStarted();
		assertEquals(Settings.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void becomingVisibleLaysTheSceneOutForTheOrientation() {
		LiveWallpaper wallpaper = start();
		// The layout is redone only when the wallpaper becomes visible again, so each change of
		// qualifiers is followed by hiding and showing it. The same Camera is resized in place:
		// 800 by 480 centred at (400, 240) in landscape, 480 by 800 centred at y 400 in portrait.
		RuntimeEnvironment.setQualifiers("+land");
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
		Camera camera = wallpaper.mEngine.getCamera();
		assertEquals(800, camera.getWidth(), 0);
		assertEquals(480, camera.getHeight(), 0);
		assertEquals(400, camera.getCenterX(), 0);
		assertEquals(240, camera.getCenterY(), 0);
		assertEquals(159, LiveWallpaper.mBackgroundAndBody.mBodyDummy.getX(), 0);
		assertEquals(410, LiveWallpaper.mBranches.sprite_Branch0[0].getX(), 0);
		assertEquals(299, LiveWallpaper.mBubble.startY, 0);

		RuntimeEnvironment.setQualifiers("+port");
		engine.onVisibilityChanged(false);
		engine.onVisibilityChanged(true);
		assertEquals(480, camera.getWidth(), 0);
		assertEquals(400, camera.getCenterY(), 0);
		assertEquals(0, LiveWallpaper.mBackgroundAndBody.mBodyDummy.getX(), 0);
		assertEquals(55, LiveWallpaper.mBranches.sprite_Branch0[0].getX(), 0);
		assertEquals(460, LiveWallpaper.mBubble.startY, 0);
	}

	@Test
	public void settingsReachTheRunningWallpaperAndSurviveARestart() {
		start();
		ActivityController<Settings> settings = Robolectric.buildActivity(Settings.class).setup();
		// The Settings screen changes the running wallpaper. Turning the bunny and touch off,
		// placing the button at 360 and clearing the shortcut all take effect on pause.
		SettingsTest.click(settings.get(), "checkboxBunnyA");
		SettingsTest.click(settings.get(), "checkboxTouch");
		SettingsTest.choosePlacement(settings.get(), "360");
		Settings.mSettingsShortcut = false;
		settings.pause();
		assertFalse(bunnyShown());
		assertFalse(LiveWallpaper.mSceneButtons.mSpriteSettingsButton.isVisible());
		assertEquals(360, LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getY(), 0);

		// The statics are set back to true before the restart, so the values seen afterwards must
		// come from the preferences saved on pause.
		controller.destroy();
		Settings.mTouch = true;
		Settings.mSettingsShortcut = true;
		start();
		assertFalse(Settings.mTouch);
		assertFalse(bunnyShown());
		assertFalse(LiveWallpaper.mSceneButtons.mSpriteSettingsButton.isVisible());
		assertEquals(360, LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getY(), 0);
	}

	@Test
	public void destroyReleasesTheSound() {
		start();
		MediaPlayer sound = LiveWallpaper.mMySound.sound_BubblePop;
		controller.destroy();
		// END is the shadow media player's state after release.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
	}
}
