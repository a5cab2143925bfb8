/*
 * Rocks the panda's two paw sprites back and forth while Status.mStatus is 2. AddToScene creates
 * both doubled-size sprites on the body node. Manage, called each frame, swings each angle between
 * about 0 and 10 degrees at 20 degrees per second, reversing direction once it passes a limit.
 */
package com.brimero.pandadumplinglite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;

import java.util.Random;

public class Paws
{

	public Sprite sprite_pawLeft, sprite_pawRight;
	private final int PAW_MAX_ROT_ANGLE = 10;
	private final int PAW_ROT_SPEED = 20;
	Random mRandom = new Random();
	/**
	 * Left starts at the top limit going down and right at zero going up, so the paws swing in
	 * opposite phase.
	 */
	private float rotAngleRight = 0, rotAngleLeft = 10;
	private int rotUpRight = 1, rotUpLeft = -1;
	
	public void AddToScene(Scene mScene)
	{
		sprite_pawLeft = new Sprite(29, 400, LiveWallpaper.mTexRegionList0.get(17));
		sprite_pawLeft.setRotationCenter(sprite_pawLeft.getWidth(), 0);
		DoubleSpriteSize(sprite_pawLeft);
		LiveWallpaper.mBackgroundAndBody.mBodyDummy.attachChild(sprite_pawLeft);
		
		sprite_pawRight = new Sprite(327, 380, LiveWallpaper.mTexRegionList0.get(20));
		sprite_pawRight.setRotationCenter(0, sprite_pawRight.getHeight());
		DoubleSpriteSize(sprite_pawRight);
		LiveWallpaper.mBackgroundAndBody.mBodyDummy.attachChild(sprite_pawRight);
	}
	
	private void MovePaws()
	{
		if(Status.mStatus == 2)
		{
			// Direction flips only after a limit is exceeded, so an angle can overshoot slightly;
			// at a factor of 0.04, each step is 0.8 degrees.
			if(rotAngleRight > PAW_MAX_ROT_ANGLE)
				rotUpRight = -1;
			if(rotAngleRight < 0)
				rotUpRight = 1;
			if(rotAngleLeft > PAW_MAX_ROT_ANGLE)
				rotUpLeft = -1;
			if(rotAngleLeft < 0)
				rotUpLeft = 1;
			rotAngleRight += LiveWallpaper.mFPSFactor * rotUpRight * PAW_ROT_SPEED;
			rotAngleLeft += LiveWallpaper.mFPSFactor * rotUpLeft * PAW_ROT_SPEED;
			// The right paw's angle is negated so it turns the opposite way to the left one.
			sprite_pawRight.setRotation(-rotAngleRight);
			sprite_pawLeft.setRotation(rotAngleLeft);
		}
	}
	
	public void Manage()
	{
		MovePaws();
	}
	
	private void DoubleSpriteSize(Sprite pSprite)
	  {
	    pSprite.setWidth(pSprite.getWidth() * 2);
	    pSprite.setHeight(pSprite.getHeight() * 2);
	  }
}
