/*
 * A sprite used as a touch button, attached to the scene's last layer when built. OnButtonUp runs
 * OnButtonDown first. A "down" touch inside the button latches mButtonPressed and shifts the
 * sprite by 2 on each axis. A later "up" touch anywhere then clears the latch, restores the idle
 * position and returns true once.
 */
package com.brimero.pandadumplinglite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.region.TextureRegion;

public class ButtonSprite extends Sprite{

	
	private boolean mButtonPressed;
	private boolean mOnButton;
	private boolean mOnButtonUp;
	private boolean mOnButtonDown;
	private float mIdleX, mIdleY ;
	private Scene mScene;

	public ButtonSprite(float pX, float pY, TextureRegion pTextureRegion, Scene pScene) {
		super(pX, pY, pTextureRegion);
		pScene.getChild(pScene.getLayerCount()-1).attachChild(this);
		mIdleX = pX;
		mIdleY = pY;
		mScene = pScene;
	}
	
	/**
	 * Moves the idle origin too, so the hit area and the release position follow the move.
	 */
	public void setButtonPosition(float pX, float pY){
		this.setPosition(pX, pY);
		mIdleX = pX;
		mIdleY = pY;		
	}


	/**
	 * Scaled touch coordinates are compared strictly with the idle rectangle times the scene
	 * scale, so the pressed offset never moves the hit area and a touch exactly on an edge misses.
	 */
	private boolean OnButton(){
		mOnButton = false;
	    if(this.isVisible()){
			float mX = LiveWallpaper.mTouchX;
			float mY = LiveWallpaper.mTouchY;

	        if((mX * LiveWallpaper.mTouchXFactor > this.mIdleX * mScene.getScaleX()) && (mX * LiveWallpaper.mTouchXFactor < (this.mIdleX + this.getWidth()) * mScene.getScaleX()) && (mY * LiveWallpaper.mTouchYFactor > mIdleY * mScene.getScaleY()) && (mY * LiveWallpaper.mTouchYFactor < (this.mIdleY + this.getHeight()) * mScene.getScaleY()))
				mOnButton = true;
	    }

	    return mOnButton;
	}

	public boolean OnButtonDown(){
		mOnButtonDown = false;
		if (LiveWallpaper.mTouchStatus.equals("down") && OnButton()){
			mButtonPressed = true;
			this.setPosition(mIdleX+2, mIdleY+2); //button press 'animation'
			mOnButtonDown = true;
		}
		return mOnButtonDown;
	}

	public boolean OnButtonUp(){
		this.OnButtonDown(); // a press has to be registered before a release can count
		 mOnButtonUp = false;
			if (LiveWallpaper.mTouchStatus.equals("up")){
				if(mButtonPressed){
					mButtonPressed = false;
					this.setPosition(mIdleX,mIdleY);
					mOnButtonUp = true;
				}
			}		 
		 return mOnButtonUp;
	}
	
}
