/*
 * Animates two spinning petal sprites that drift left as they fall and respawn after a random
 * delay once off screen. AddToScene must run first: it gives each petal a random start, a sideways
 * speed, and a spin speed and direction, then attaches its enlarged sprite to scene child 1.
 * Manage then advances each petal by the frame factor and passes it through CheckBoundary. That
 * method counts time spent off screen and repositions the petal when the delay runs out.
 */
package com.brimero.pandadumplinglite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;

import java.util.Random;

public class Leaves
{
	public class Petals
	{
	    float X, Y, SideSpeed , Scale;
	    Sprite[] sprite;
	    float Width, Height, timer, rotSpeed;
	    /**
	     * delayTime is whole seconds, 2 to 6, compared with timer, which adds up frame factors
	     * while the petal is out of view.
	     */
	    int delayTime;
	    int rotDir;
	    float rotAngle;
	    Petals()
	    {
	      sprite = new Sprite[1];
	    }
	}
	public static Petals[] mPetals = new Petals[2];
	Random mRandom = new Random();
	private float touchActiveArea;
	private int mCurLeaves;
	
	public void AddToScene(Scene mScene)
	{
		touchActiveArea =  (float)(LiveWallpaper.mRealScreenWidth * 0.25);
		for(int i = 0; i < 2; i++)
	    {
	      mPetals[i] = new Petals();
	      mPetals[i].X = (mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH));
	      mPetals[i].Y = (mRandom.nextInt(LiveWallpaper.SCREEN_HEIGHT));
	      
	      mPetals[i].Scale = 1.2f;
	      mPetals[i].delayTime = 2 + mRandom.nextInt(5);
	      mPetals[i].SideSpeed = 0.2f + (mRandom.nextInt(10) * 0.1f);
	      mPetals[i].rotSpeed = 40 * (1f + mRandom.nextFloat());
	      mPetals[i].rotAngle = mRandom.nextInt(360);
	      // nextInt(2)+1 gives 1 or 2, and 2 is mapped to -1, so the spin runs either way with
	      // equal chance.
	      mPetals[i].rotDir = mRandom.nextInt(2) + 1;
	      if(mPetals[i].rotDir == 2)
	    	  mPetals[i].rotDir = -1;
	      
	      mPetals[i].sprite[0] = new Sprite(mPetals[i].X, mPetals[i].Y, LiveWallpaper.mTexRegionList0.get(15));
	      ResizeSpriteSize(mPetals[i].sprite[0], 1.2f);
	      mPetals[i].Width = mPetals[i].sprite[0].getWidth();
		  mPetals[i].Height = mPetals[i].sprite[0].getHeight();
	      mScene.getChild(1).attachChild(mPetals[i].sprite[0]);
	    }
	}
	
	private Petals CheckBoundary(Petals petal)
	{
	   // X - Width < -Width is the same as X < 0, so the petal counts as gone once it is past the
	   // left edge or more than its height below the bottom.
	   if(petal.X - petal.Width < -petal.Width || petal.Y - petal.Height > LiveWallpaper.SCREEN_HEIGHT)
	      petal.timer+= LiveWallpaper.mFPSFactor;
	   if(petal.timer > petal.delayTime)
	   {
		  // Respawn is 300 units right of a random screen x and just above the top, so the petal
		  // falls in from the upper right; e.g. a random 100 places it at x 400, y -20.
		  petal.X = (mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH) + 300);
	      petal.Y = -20;
	      petal.SideSpeed = 0.2f + (mRandom.nextInt(10) * 0.1f);
	      petal.delayTime = 2 + mRandom.nextInt(5);
	      petal.timer = 0;
	    }
	   return petal;
	}
	
	public void Manage(float pTouchX , float pTouchY)
	{
	    for(int i = 0; i < 2; i++)
	    {
	      // Each second a petal falls 240 units (1.2 scale times 200) and moves left 240 times
	      // SideSpeed, which ranges from 0.2 to 1.1.
	      mPetals[i].X -= (LiveWallpaper.mFPSFactor * mPetals[i].Scale * mPetals[i].SideSpeed * 200);
	      mPetals[i].Y += (LiveWallpaper.mFPSFactor * mPetals[i].Scale * 200);
	      mPetals[i].rotAngle = (float)( mPetals[i].rotAngle + (LiveWallpaper.mFPSFactor * mPetals[i].rotDir * mPetals[i].rotSpeed));
	      
	      // mCurLeaves is never assigned, so it stays 0, the only slot of the one-element sprite
	      // array.
	      mPetals[i].sprite[mCurLeaves].setPosition(mPetals[i].X,mPetals[i].Y);
	        
	      mPetals[i].sprite[mCurLeaves].setRotation(mPetals[i].rotAngle);
	        
	      mPetals[i] = CheckBoundary(mPetals[i]);
	    }
	 }
	
	private void ResizeSpriteSize(Sprite pSprite, float Size)
	  {
	    // Scales the sprite's current size, so calling it twice compounds; the petal's Width and
	    // Height are read after this.
	    pSprite.setWidth(pSprite.getWidth() * Size);
	    pSprite.setHeight(pSprite.getHeight() * Size);
	  }
}
