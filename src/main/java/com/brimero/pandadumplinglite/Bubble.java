/*
 * Animates one bubble that bobs around a start height and wobbles its width and height in opposite
 * directions. When touched, it pops: a sound plays, a glow sprite grows and fades, and the bubble
 * jumps to Y = LiveWallpaper.SCREEN_HEIGHT, from where MoveBubble brings it back. Manage runs the
 * move, shape and touch steps each frame and then places the sprite. SetByScreenOrientation must
 * run before Manage, because startY stays 0 until it does.
 */
package com.brimero.pandadumplinglite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class Bubble {

	private final int BUBLE_MOVE_RANGE = 20;
	private final int BUBLE_DELAY_TIME = 3;

	public float X;
	public float Y;
	public float Size;

	public float startY;
	public float speedIndex;
	public float deltaW;
	public float deltaH;

	public float delayTimer;

	public float popAlpha;
	public float popScale;

	public Sprite[] sprite_BigBubble = new Sprite[1];
	public Sprite sprite_Pop;

	private boolean swingUp;
	private boolean touched;
	public boolean pop;

	private int deltaShapeW = 1;

	public void AddToScene(Scene mScene) {
		sprite_BigBubble[0] = new Sprite(198, 460, LiveWallpaper.mTexRegionList0.get(5));

		X = sprite_BigBubble[0].getX();
		Y = sprite_BigBubble[0].getY();
		Size = sprite_BigBubble[0].getWidth();

		mScene.getChild(1).attachChild(sprite_BigBubble[0]);

		sprite_Pop = new Sprite(0, 0, LiveWallpaper.mTexRegionList0.get(6));
		sprite_Pop.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

		mScene.getChild(1).attachChild(sprite_Pop);
		sprite_Pop.setVisible(false);

	}

	public void SetByScreenOrientation() {

		if (!LiveWallpaper.mLandScape) {
			X = 198;
			Y = 460;
			startY = 460;
		}

		if (LiveWallpaper.mLandScape) {
			X = 357;
			Y = 299;
			startY = 299;
		}

	}

	private void MoveBubble() {
		// delayTimer accumulates mFPSFactor per frame until it passes BUBLE_DELAY_TIME, and
		// BlowBubble resets it on each pop.
		if (delayTimer < BUBLE_DELAY_TIME)
			delayTimer = (float) (delayTimer + LiveWallpaper.mFPSFactor);

		// Far below the start point after the delay, the bubble rises faster in proportion to the
		// distance. For example, startY 460 and Y 800 add |460 - 800| * 0.1 = 34 per frame to the
		// base step.
		if (Y > startY + BUBLE_MOVE_RANGE && delayTimer > BUBLE_DELAY_TIME)
			speedIndex = GetABSDiference(startY, Y) * 0.1f;// set speed to higher
		else
			speedIndex = 0;

		// Beyond 20 units either side of startY the direction flips, while inside that band the
		// flag keeps its last value, giving a bob of about 40 units.
		if (Y > startY + BUBLE_MOVE_RANGE) // if my bubble is at the most top
			swingUp = true;
		if (Y < startY - BUBLE_MOVE_RANGE)
			swingUp = false;

		// setting my vertical position, in function of this
		if (swingUp)
			Y = (float) (Y - ((LiveWallpaper.mFPSFactor * 8) + speedIndex));
		else
			Y = (float) (Y + (LiveWallpaper.mFPSFactor * 8));

	}

	private void ShapeBubble(Sprite p) {
		// Width swings between about 94% and 106% of Size at 15 * mFPSFactor per frame, and height
		// mirrors it; with Size 100, width 107 gives height about 93.
		if (p.getWidth() > Size * 1.06f)
			deltaShapeW = -1;

		if (p.getWidth() < Size * 0.94f)
			deltaShapeW = 1;

		deltaW = deltaW + (float) (LiveWallpaper.mFPSFactor * deltaShapeW * 15);
		deltaH = -deltaW;

		p.setWidth((Size + deltaW));
		p.setHeight((Size + deltaH));

	}

	private void TouchBubble(float touchX, float touchY) {

		if (Settings.mTouch) {
			// Only a "down" status arms a pop, and only inside the unwobbled square from (X, Y)
			// with side Size.
			if ("down".equals(LiveWallpaper.mTouchStatus)) {
				if (touchX > X && touchX < X + Size && touchY > Y
						&& touchY < Y + Size) {
					touched = true;
				}
			}

			// user touch my bubble, i am going to blow it
			BlowBubble();
			touched = false;
		}
	}

	private void BlowBubble() {
		if (touched) {
			LiveWallpaper.mMySound.PlayBubbleSound();
			sprite_Pop.setPosition(X + 70, Y + 50);
			sprite_Pop.setVisible(true);
			Y = LiveWallpaper.SCREEN_HEIGHT;

			popAlpha = 1f;
			popScale = 3.5f;

			pop = true;
			// Resetting delayTimer holds the bubble at base speed for BUBLE_DELAY_TIME units
			// before the faster return starts.
			delayTimer = 0f;
		}

		if (pop) {
			// Alpha falls and scale grows by the same mFPSFactor, so the glow ends near scale 4.5
			// once alpha drops below 0 from its start of 1.
			popScale = (float) (popScale + LiveWallpaper.mFPSFactor);
			popAlpha = (float) (popAlpha - LiveWallpaper.mFPSFactor);
			sprite_Pop.setScale(popScale);

			if (popAlpha < 0) {
				popAlpha = 0f;
				sprite_Pop.setVisible(false);
				pop = false;
			}
			sprite_Pop.setAlpha(popAlpha);
		}

	}

	public void Manage() {
		MoveBubble();
		ShapeBubble(sprite_BigBubble[0]);
		TouchBubble(LiveWallpaper.mTouchX * LiveWallpaper.mTouchXFactor,
				LiveWallpaper.mTouchY * LiveWallpaper.mTouchYFactor);
		// Offsetting by half the wobble keeps the bubble's center at X + Size / 2 and Y + Size / 2
		// as it changes shape.
		sprite_BigBubble[0].setPosition(X - deltaW * .5f, Y - deltaH * .5f);

	}

	/**
	 * Compares magnitudes only; for example, (460, 800) gives 340, and (-5, 5) gives 0.
	 */
	public static float GetABSDiference(float a, float b) {
		return Math.abs(Math.abs(a) - Math.abs(b));
	}
}
