/*
 * Two ear sprites hung on the head's dummy entity so they move with the head. While Status.mStatus
 * is 0, each Manage call runs a timer that about every 5 units tilts one randomly chosen ear (left
 * to -15, right to 15) for 0.2 units and then drops it back. Manage applies the angles to the
 * sprites on every call, so an ear still raised when the status changes stays raised.
 */
package com.brimero.pandadumplinglite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;

import java.util.Random;

public class Ears {
	
	Random mRandom = new Random();
	public Sprite sprite_earLeft;
	public Sprite sprite_earRight;
	private boolean twiching;
	private float twichTimer;
	private float earDownTimer;
	private int twichingEar;
	private boolean earUp;
	private float rotAngleLeft;
	private float rotAngleRight;
	
	public void AddToScene(Scene mScene){
		sprite_earLeft = new Sprite(132, 280, LiveWallpaper.mTexRegionList0.get(16));
		// Pivots the left ear at its (width, height) corner and the right ear at (0, height), so
		// the two ears swing about mirrored corners.
		sprite_earLeft.setRotationCenter(sprite_earLeft.getWidth(), sprite_earLeft.getHeight());
		LiveWallpaper.mHead.mEntityDummy.attachChild(sprite_earLeft);
		sprite_earRight = new Sprite(261, 271, LiveWallpaper.mTexRegionList0.get(19));
		sprite_earRight.setRotationCenter(0, sprite_earRight.getHeight());
		LiveWallpaper.mHead.mEntityDummy.attachChild(sprite_earRight);
	}
	
	public void Manage(){    // manage ears

		if (Status.mStatus == 0)
			TwichEars(5);    // every 5 seconds
		sprite_earLeft.setRotation(this.rotAngleLeft);
		sprite_earRight.setRotation(this.rotAngleRight);

    }
	
	private void TwichEars(int interval) {
		// Clears any leftover tilt on each call; while earUp is set, the raised angle below is
		// written again, which is what holds it.
		if (rotAngleLeft < 0 )
			rotAngleLeft = 0;
		if (rotAngleRight > 0 )
			rotAngleRight = 0;
		
		if (twichTimer < interval){  	
      	  twichTimer += LiveWallpaper.mFPSFactor;  // interval seconds timer
        } 
		else {
      	  this.twichTimer = 0;      	  	
      	  this.twiching = true;
      	  this.earUp=true;
      	  //Twiaching ear: 0= left, 1 = right
      	  twichingEar = mRandom.nextInt(2);
      	}
		
		if(twiching){
			if(!earUp) {
      	  		if(twichingEar == 0)
      	  			this.rotAngleLeft = 0;
				if(twichingEar == 1)
					this.rotAngleRight = 0;
      	  		twiching = false;
      		  	}
			if(earUp){
      	  		if(twichingEar == 0)
					this.rotAngleLeft = -15;
				if(twichingEar == 1)
					this.rotAngleRight = 15;
				if(earDownTimer<0.2f) {
      	  			earDownTimer+= LiveWallpaper.mFPSFactor;
      	  		} else {
      	  		earDownTimer = 0;
      	  		earUp  = false;
      	  		}
			}
		}
	}
}
