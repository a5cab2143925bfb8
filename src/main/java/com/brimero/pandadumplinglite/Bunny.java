/*
 * Runs a bunny that periodically rises into view and hides again, and blinks every couple of
 * seconds, both only while Settings.mBunny is on. The body and the closed-eyes overlay hang from
 * one dummy entity, so Move shifts only that entity's Y. Manage is the per-frame step, and
 * AddToScene must run before it.
 */
package com.brimero.pandadumplinglite;

import com.brimero.engine.entity.Entity;
import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;

public class Bunny {

	private final int BUNNY_SPAWN_TIMER = 10;
	private final int BUNNY_HIDE_Y = 250;
	private final int BUNNY_MOVE_SPEED = 300;

	private long timer;
	private long timer2 = System.currentTimeMillis();

	private float moveTimer;
	/**
	 * Y starts one unit past BUNNY_HIDE_Y, the value Move treats as hidden.
	 */
	private float Y = BUNNY_HIDE_Y + 1;

	private boolean Move = false;

	public Entity mEntityDummy;

	private Sprite sprite_Bunny;
	private Sprite sprite_EyesClose;

	public void AddToScene(Scene mScene) {

		mEntityDummy = new Entity();
		mScene.getChild(1).attachChild(mEntityDummy);
		sprite_Bunny = new Sprite(55, 558, LiveWallpaper.mTexRegionList0.get(7));
		DoubleSpriteSize(sprite_Bunny);
		mEntityDummy.attachChild(sprite_Bunny);

		sprite_EyesClose = new Sprite(98, 637,
				LiveWallpaper.mTexRegionList0.get(8));
		sprite_EyesClose.setVisible(false);
		DoubleSpriteSize(sprite_EyesClose);
		mEntityDummy.attachChild(sprite_EyesClose);

	}

	/**
	 * Only the body's visibility changes; the eye overlay keeps the state BlinkEyes gives it.
	 */
	public void Enable(boolean pEnable) {
		sprite_Bunny.setVisible(pEnable);

	}

	private void Move() {
		if (Settings.mBunny) {

			// moveTimer counts mFPSFactor up to BUNNY_SPAWN_TIMER before a rise begins; from then
			// on, wall-clock milliseconds drive the phases.
			if (moveTimer < BUNNY_SPAWN_TIMER)
				moveTimer = (float) (moveTimer + LiveWallpaper.mFPSFactor);

			if (moveTimer > BUNNY_SPAWN_TIMER && !Move) {
				Move = true;
				timer = System.currentTimeMillis();
			}
			if (Move) {
				// For 5000 ms the bunny rises until Y is 30 or less. After that it sinks three
				// times as fast until Y passes 250, which ends the cycle and restarts the spawn
				// count.
				if (System.currentTimeMillis() - timer < 5000 && Y > 30)
					Y = (float) (Y - (LiveWallpaper.mFPSFactor * BUNNY_MOVE_SPEED));

				if (System.currentTimeMillis() - timer > 5000) {
					if (Y < BUNNY_HIDE_Y)
						Y = (float) (Y + (LiveWallpaper.mFPSFactor * BUNNY_MOVE_SPEED * 3));

					if (Y > BUNNY_HIDE_Y) {
						Move = false;
						moveTimer = 0f;
					}
				}
			}
			mEntityDummy.setPosition(0, Y);
		}

	}

	private void BlinkEyes() {
		if (Settings.mBunny) {
			// The eyes close in the 2000–2200 ms window, then timer2 resets, giving a 200 ms blink
			// every 2.2 s.
			if (System.currentTimeMillis() - timer2 > 2000
					&& System.currentTimeMillis() - timer2 < 2200)
				sprite_EyesClose.setVisible(true);

			if (System.currentTimeMillis() - timer2 > 2200) {
				timer2 = System.currentTimeMillis();
				sprite_EyesClose.setVisible(false);
			}
		}
	}

	public void Manage() {

		Move();
		BlinkEyes();
	}

	private void DoubleSpriteSize(Sprite pSprite) {
		pSprite.setWidth(pSprite.getWidth() * 2);
		pSprite.setHeight(pSprite.getHeight() * 2);

	}

}
