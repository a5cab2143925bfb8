/*
 * Runs a pool of ten additive-blended heart sprites that rise from a spawn point while drifting
 * sideways and growing. AddToScene must run first to fill the shared array and attach each sprite
 * to the body node. Manage then moves each heart every frame by the elapsed-time factor. Once a
 * heart has risen beyond y = -height - 15, reset sends it back to the spawn point, but only while
 * Status.mStatus is 2.
 */
package com.brimero.pandadumplinglite;

import android.opengl.GLES20;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;

import java.util.Random;

public class Hearts
{
	public static particleClass[] mHeartClass = new particleClass[10];
	private Random mRandom = new Random();
	
	public class particleClass
	{
		private float heartX, heartY, moveSpeed, rotSpeed, rotAngle, scale, alpha, moveSideSpeed;
		private Sprite sprite;
	}
	
	public void AddToScene(Scene pScene)
	{
		for(int i = 0; i < 10; i++)
		{
			mHeartClass[i] = new particleClass();
			mHeartClass[i].sprite = new Sprite(0, -50, LiveWallpaper.mTexRegionList0.get(26));
			LiveWallpaper.mBackgroundAndBody.mBodyDummy.attachChild(mHeartClass[i].sprite);
			mHeartClass[i].sprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
			mHeartClass[i].sprite.setAlpha(1f);
			mHeartClass[i].rotSpeed = (mRandom.nextFloat() * 10f);
			mHeartClass[i].rotAngle = (mRandom.nextInt(10) - 5);
			// Rise speed is 30 to 39 units per second, and side speed is one of -25, -20, ... 20;
			// with a frame factor of 0.04, a heart with speed 30 climbs 1.2 units per frame.
			mHeartClass[i].moveSpeed = (mRandom.nextInt(10) + 30);
			mHeartClass[i].moveSideSpeed = ((mRandom.nextInt(10) - 5) * 5);
		}
	}
	
	
	
	private void reset(particleClass h)
	{
		// A heart is placed only if no heart is still within one sprite height of the spawn line
		// at y 300, including one just respawned there. A fresh spawn therefore blocks the others
		// until it has climbed its own height, which staggers the hearts. If blocked, h stays
		// where it is, outside the moving range, and is retried next frame.
		boolean freePlace = true;
		for(int i = 0; i < 10; i++)
	    {
			// only respawn when no heart still occupies the spawn area
			if(mHeartClass[i].heartY > 300 - mHeartClass[i].sprite.getHeight())
			{
				freePlace = false;
			}
		}
		if(freePlace)
		{
			h.heartX = mRandom.nextInt(30) + 200;
			h.heartY = 300;
			h.scale = 0.5f;
			h.alpha = 0.35f;
		}
	}
	
	public void Manage()
	{
		for(int i = 0; i < 10; i++)
		{
			if(mHeartClass[i].heartY < -mHeartClass[i].sprite.getHeight() - 15 && Status.mStatus == 2)
				reset(mHeartClass[i]);
			
			// Hearts past the limit are frozen until reset moves them; a new heart starts at y 0,
			// so it first flies up from there.
			if(mHeartClass[i].heartY > -mHeartClass[i].sprite.getHeight() - 15)
			{
				mHeartClass[i].heartX -= LiveWallpaper.mFPSFactor * mHeartClass[i].moveSideSpeed;
				mHeartClass[i].heartY -= LiveWallpaper.mFPSFactor * mHeartClass[i].moveSpeed;
				// Scale grows by 0.05 per second from the 0.5 set in reset.
				mHeartClass[i].scale += 0.05 * LiveWallpaper.mFPSFactor;
				if(mHeartClass[i].alpha < 0f)
					mHeartClass[i].alpha = 0.01f;
				
				mHeartClass[i].sprite.setScale(mHeartClass[i].scale);
					
				mHeartClass[i].sprite.setAlpha(mHeartClass[i].alpha);
				mHeartClass[i].sprite.setPosition(mHeartClass[i].heartX, mHeartClass[i].heartY);
			}
		}
	}
}
