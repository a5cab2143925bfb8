/*
 * Updates a shared state code once per Manage call from touch input. Moving a finger over the head
 * fills a pet timer; when the timer passes 1 the state becomes HAPPY_TIME, and it stays there
 * until the timer drains below zero. State 3 is left again after WAKE_UP_TIME milliseconds. Touch
 * counts only while Settings.mTouch is on.
 */
package com.brimero.pandadumplinglite;

import java.util.Random;

public class Status {
	/**
	 * State code shared across the game. Both the petting state and the wake-up state fall back to
	 * 0.
	 */
	static int mStatus = 0;
	public final int AWAKE_TIME = 10;

    public final int WAKE_UP_TIME = 1000; //millis

    public final int PALM_TIME = 1;
    public final int HAPPY_TIME = 2;

    public final float SNEEZE_TIME = 0.5f;

	static boolean mOnHead = false, mOnFingerMove = false;
    static float mGoingToSleepTimer = 0;
    private float mPetTimer;
    private long wakeUpTimer;

    private Random mRandom = new Random();
    private float mHappyTimer = 0, mWhiningTimer = 0, mBarkTimer = 0;

    private String pTouchStatus = new String();
    private boolean startSneeze = true;
    static boolean mOnSettingButton = false;
	
	public Status(){
		
		
	}
	public void Manage(){
        pTouchStatus = LiveWallpaper.mTouchStatus;
        
        mOnFingerMove = false;
        if(Settings.mTouch){
        if(LiveWallpaper.mTouchStatus.equals("move")) {
        	mOnFingerMove = true;
        }
        }
		mOnHead = false;
		if(Settings.mTouch){
		mOnHead = LiveWallpaper.mHead.onHead();
		}
		//petting
		if(mStatus == HAPPY_TIME){
			if(mPetTimer < 0){
				mStatus = 0;
			}
		}
		// Filling stops once the timer reaches 1. With a frame factor of 0.3 the timer goes 0.3,
		// 0.6, 0.9, 1.2, and the last step sets HAPPY_TIME.
		if(mOnHead && mOnFingerMove && mPetTimer < 1){
			mPetTimer += LiveWallpaper.mFPSFactor;
		}

		// Drains at half the fill rate while no finger moves, and does not drain while the finger
		// moves off the head. The happy state ends only after a drain step takes the timer below
		// zero.
		if(!mOnFingerMove && mPetTimer > 0){
			mPetTimer -= LiveWallpaper.mFPSFactor*0.5f;
		}
        if(mPetTimer > 1){
            mStatus = HAPPY_TIME;
        }

        // leaves the wake-up state a second after the last frame before it began
        if(mStatus != 3){
            wakeUpTimer = System.currentTimeMillis();
        }
        if(mStatus == 3 && System.currentTimeMillis() - wakeUpTimer > WAKE_UP_TIME){
            mStatus = 0;
        }
	}
}
