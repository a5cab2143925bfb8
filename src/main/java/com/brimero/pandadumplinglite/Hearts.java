package com.brimero.pandadumplinglite;

import android.opengl.GLES20;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;

import java.util.Random;

public class Hearts
{
	public static particleClass[] mHeatClass = new particleClass[10];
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
			mHeatClass[i] = new particleClass();
			mHeatClass[i].sprite = new Sprite(0, -50, LiveWallpaper.mTexRegionList0.get(26));
			LiveWallpaper.mBackgroundAndBody.mBodyDummy.attachChild(mHeatClass[i].sprite);
			mHeatClass[i].sprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
			mHeatClass[i].sprite.setAlpha(1f);
			mHeatClass[i].rotSpeed = (mRandom.nextFloat() * 10f);
			mHeatClass[i].rotAngle = (mRandom.nextInt(10) - 5);
			mHeatClass[i].moveSpeed = (mRandom.nextInt(10) + 30);
			mHeatClass[i].moveSideSpeed = ((mRandom.nextInt(10) - 5) * 5);
		}
	}
	
	
	
	private void reset(particleClass h)
	{
		boolean freePlace = true;
		for(int i = 0; i < 10; i++)
	    {
			// only respawn when no heart still occupies the spawn area
			if(mHeatClass[i].heartY > 300 - mHeatClass[i].sprite.getHeight())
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
			if(mHeatClass[i].heartY < -mHeatClass[i].sprite.getHeight() - 15 && Status.mStatus == 2)
				reset(mHeatClass[i]);
			
			if(mHeatClass[i].heartY > -mHeatClass[i].sprite.getHeight() - 15)
			{
				mHeatClass[i].heartX -= LiveWallpaper.mFPSFactor * mHeatClass[i].moveSideSpeed;
				mHeatClass[i].heartY -= LiveWallpaper.mFPSFactor * mHeatClass[i].moveSpeed;
				mHeatClass[i].scale += 0.05 * LiveWallpaper.mFPSFactor;
				if(mHeatClass[i].alpha < 0f)
					mHeatClass[i].alpha = 0.01f;
				
				mHeatClass[i].sprite.setScale(mHeatClass[i].scale);
					
				mHeatClass[i].sprite.setAlpha(mHeatClass[i].alpha);
				mHeatClass[i].sprite.setPosition(mHeatClass[i].heartX, mHeatClass[i].heartY);
			}
		}
	}
}
