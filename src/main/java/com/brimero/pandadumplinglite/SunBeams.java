/*
 * Adds one additively blended sun-beam sprite, scaled by 4, to scene layer 1. While
 * Settings.mSunBeams is on, each Manage call fades the sprite's alpha up and down between 0.1 and
 * 0.7. The fade speed is re-rolled at most every five seconds and scaled by the frame factor.
 * AddToScene must run before Manage, because Manage uses the sprite that AddToScene creates.
 */
package com.brimero.pandadumplinglite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class SunBeams{
	private float alpha;
	private Sprite sprite_SunBeam;
	private Random mRandom = new Random();
	private int liteUp = 1;
	private long timer = System.currentTimeMillis();
	private int alphaSpeed = 2;
	
	public SunBeams(){
		
		
	}
	public void AddToScene(Scene mScene){
		sprite_SunBeam = new Sprite(
                0,
                0,
                LiveWallpaper.mTexRegionList0.get(21));
		sprite_SunBeam.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        SpriteReSize(sprite_SunBeam, 4);
        mScene.getChild(1).attachChild(sprite_SunBeam);

	}

	private void SunBeamAlpha(){
		if(Settings.mSunBeams == true){
			// pick a new fade speed every few seconds
			if(System.currentTimeMillis() -
					timer > 5000){
				timer = System.currentTimeMillis();
				alphaSpeed = mRandom.nextInt(10);
			}
			// With a frame factor of 1 and a speed of 4, alpha moves 0.2 per call. A rolled speed
			// of 0 holds it still until the next roll.
			alpha = (float)(alpha + LiveWallpaper.mFPSFactor*liteUp*alphaSpeed*0.05f);
			if(alpha > 0.7f){
				liteUp = -1;
				alpha = 0.7f;
			}
			if(alpha < 0.1f){
				liteUp = 1;
				alpha = 0.1f;
			}
			sprite_SunBeam.setAlpha(alpha);
		}		
	}
    private void SpriteReSize(Sprite pSprite, float size){
        pSprite.setWidth(pSprite.getWidth()*size);
        pSprite.setHeight(pSprite.getHeight()*size);
    }
	public void Manage(){
		SunBeamAlpha();		
	}
	
}
