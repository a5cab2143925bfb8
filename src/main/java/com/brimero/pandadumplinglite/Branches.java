/*
 * Animates two branch sprites swinging back and forth. AddToScene creates them at double size,
 * with the rotation pivot at the top-right corner. SetByScreenOrientation places them for portrait
 * or landscape. Manage, called each frame, advances the swing only while Settings.mMovingBranches
 * is on.
 */
package com.brimero.pandadumplinglite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;

public class Branches {

	public Sprite[] sprite_Branch0 = new Sprite[1];
	public Sprite[] sprite_Branch1 = new Sprite[1];

	public float rotAngle0 = 0;
	/**
	 * The second branch starts at 3 degrees, so the two branches swing out of phase.
	 */
	public float rotAngle1 = 3;

	/**
	 * The speeds are static and start at 0, so the first active frame leaves both angles
	 * unchanged; the speeds are then recomputed from the angles at the end of every swing step.
	 */
	static float speed0, speed1;

	private boolean moveUp0 = false;
	private boolean moveUp1 = false;

	public void AddToScene(Scene mScene) {
		sprite_Branch0[0] = new Sprite(55, -77,
				LiveWallpaper.mTexRegionList0.get(3));

		sprite_Branch1[0] = new Sprite(79, -100,
				LiveWallpaper.mTexRegionList0.get(4));

		for (int i = 0; i < 1; i++) {

			DoubleSpriteSize(sprite_Branch0[i]);
			sprite_Branch0[i].setRotationCenter(sprite_Branch0[i].getWidth(), 0);
			mScene.getChild(1).attachChild(sprite_Branch0[i]);

			DoubleSpriteSize(sprite_Branch1[i]);
			sprite_Branch1[i].setRotationCenter(sprite_Branch1[i].getWidth(), 0);
			mScene.getChild(1).attachChild(sprite_Branch1[i]);
		}

	}

	public void SetByScreenOrientation() {
		if (!LiveWallpaper.mLandScape)
			for (int i = 0; i < 1; i++) {
				sprite_Branch0[i].setPosition(55, -77);
				sprite_Branch1[i].setPosition(79, -100);
			}

		if (LiveWallpaper.mLandScape)
			for (int i = 0; i < 1; i++) {
				sprite_Branch0[i].setPosition(410, -97);
				sprite_Branch1[i].setPosition(432, -120);
			}

	}

	private void SwingBranches() {
		if (Settings.mMovingBranches) {

			// Each angle travels through roughly 0 to 7. Passing an end flips its direction flag,
			// so one frame's step can overshoot before the angle reverses.
			if (rotAngle0 > 7)
				moveUp0 = true;
			if (rotAngle0 < 0)
				moveUp0 = false;

			if (rotAngle1 > 7)
				moveUp1 = true;
			if (rotAngle1 < 0)
				moveUp1 = false;

			if (!moveUp0 && rotAngle0 < 7)
				rotAngle0 = (float) (rotAngle0 + (LiveWallpaper.mFPSFactor * speed0));
			if (moveUp0 && rotAngle0 > 0)
				rotAngle0 = (float) (rotAngle0 - (LiveWallpaper.mFPSFactor * speed0));

			if (!moveUp1 && rotAngle1 < 7)
				rotAngle1 = (float) (rotAngle1 + (LiveWallpaper.mFPSFactor * speed1));
			if (moveUp1 && rotAngle1 > 0)
				rotAngle1 = (float) (rotAngle1 - (LiveWallpaper.mFPSFactor * speed1));

			// calculate speed
			speed0 = Math.abs(rotAngle0 - 3.5f);
			speed0 = Math.abs(speed0 - 3.5f) + 1;
			speed0 = speed0 * 0.7f;

			speed1 = Math.abs(rotAngle1 - 3.5f);
			speed1 = Math.abs(speed1 - 3.5f) + 1;
			speed1 = speed1 * 0.7f;

			// Each sprite turns by the negated angle about the pivot set in AddToScene.
			sprite_Branch0[0].setRotation(-rotAngle0);
			sprite_Branch1[0].setRotation(-rotAngle1);
		}

	}

	public void Manage() {

		SwingBranches();

	}

	private void DoubleSpriteSize(Sprite pSprite) {
		pSprite.setWidth(pSprite.getWidth() * 2);
		pSprite.setHeight(pSprite.getHeight() * 2);

	}
}
