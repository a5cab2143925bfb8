/*
 * Eye sprites on the head's dummy entity and the logic that aims the pupils and makes them blink.
 * AddToScene needs the head dummy to exist and must precede SetByScreenOrientation, and
 * AddToScene2 must run before Manage, which toggles the sleep sprite. Each Manage call takes
 * mPupilsX/Y from a finger move, for 2 timer units after it, or otherwise from the bubble while
 * its Y is under mStopStearAtBubbleY. It then runs the blink timers and finally moves the pupil
 * sprite.
 */
package com.brimero.pandadumplinglite;

import com.brimero.engine.entity.sprite.Sprite;

import java.util.Random;

public class Eyes {

    public Sprite sprite_EyeFill;
    public Sprite sprite_EyeGlow;
    public Sprite sprite_EyeSleep;
    public Sprite sprite_Pupils;

    public float mPupilsX;
    public float mPupilsY;
    Random mRandom = new Random();

    private long timer;
    private boolean blinking;

    private float blinkTimer;
    /**
     * Starts below zero so bubble following is active before any touch.
     */
    private float mTouchReleaseTimer = -1;

    public int blinkMode;
    public float pupilIdleX;
    public float pupilIdleY;

    public float mPupilCorrectionX;
    public float mPupilCorrectionY;

    public int mSeeAtFireFlyIndex = 0;
    public int mSeeAtSnowFlakeIndex = 0;
    private int mTargetXCorr;
    private int mTargetYCorr;
    private int mStearAtBubbleY;
    private int mStopStearAtBubbleY;
    private int blinkTime=5;


    public void AddToScene(){

        sprite_EyeFill = new Sprite(170, 358, LiveWallpaper.mTexRegionList0.get(10));
        DoubleSpriteSize(sprite_EyeFill);
        LiveWallpaper.mHead.mEntityDummy.attachChild(sprite_EyeFill);
        sprite_Pupils = new Sprite(195, 379, LiveWallpaper.mTexRegionList0.get(18));
        DoubleSpriteSize(sprite_Pupils);
        LiveWallpaper.mHead.mEntityDummy.attachChild(sprite_Pupils);
        sprite_EyeGlow = new Sprite(197, 377, LiveWallpaper.mTexRegionList0.get(11));
        LiveWallpaper.mHead.mEntityDummy.attachChild(sprite_EyeGlow);

        pupilIdleX=sprite_Pupils.getX();
        pupilIdleY=sprite_Pupils.getY();
        mPupilsX = pupilIdleX;
        mPupilsY = pupilIdleY;
        // Taken after the doubling; adding this to the idle origin gives the pupil centre that
        // Manage passes to FallowEyes.
        mPupilCorrectionX = sprite_Pupils.getWidth()/2;
        mPupilCorrectionY = sprite_Pupils.getHeight()/2;
    }

    /**
     * Must run after AddToScene. The landscape target offsets move the point the pupils aim from,
     * and the bubble constants set where the pupils track the bubble.
     */
    public void SetByScreenOrientation(){
        if(!LiveWallpaper.mLandScape){
            this.mTargetXCorr=0;
            this.mTargetYCorr=0;

            mPupilCorrectionX = sprite_Pupils.getWidth()/2;
            mPupilCorrectionY = sprite_Pupils.getHeight()/2;
            //size of bubble moved from bottom
            this.mStearAtBubbleY=268;
            this.mStopStearAtBubbleY=500;
        }

        if(LiveWallpaper.mLandScape){
            this.mTargetXCorr=159;  //position of the ball where eyes look at
            this.mTargetYCorr=-161; //position of the ball where eyes look at
            //bubble at the corner
            mPupilCorrectionX = sprite_Pupils.getWidth()/2;
            mPupilCorrectionY = sprite_Pupils.getHeight()*2;

            //size of bubble moved from bottom
            this.mStearAtBubbleY=310;
            this.mStopStearAtBubbleY=340;
        }
    }

    public void AddToScene2(){
        sprite_EyeSleep = new Sprite(158, 343, LiveWallpaper.mTexRegionList0.get(12));
        sprite_EyeSleep.setVisible(false);
        LiveWallpaper.mHead.mEntityDummy.attachChild(sprite_EyeSleep);
    }

    /**
     * Manage passes the idle origin plus mPupilCorrection, and this method subtracts it again, so
     * the result always sits eyeRadius from the idle origin; the corrections only change the
     * direction. Example: centre (0,0), no target correction, target (30,40), radius 10 gives
     * length 50 and offset (6,8).
     */
    public void FallowEyes(float eyeX, float eyeY, float targetX, float targetY, float eyeRadius) { //eyeX and eyeY are the pupil centre at rest
        //calculate Direction Vector
        float dX = targetX -eyeX -mTargetXCorr;
        float dY = targetY -eyeY -mTargetYCorr;

        //calculate direction vector length
        float length = (float) Math.sqrt(dX*dX+dY*dY); //Pytagorova Veta...
        if (length == 0) return; //target on the rest centre: no direction, the pupils stay put

        //radius*dX/length keeps the direction but scales it to the desired radius
        float x= (eyeRadius*dX/length) + eyeX- mPupilCorrectionX; //subtract correction to get the sprite origin
        float y= (eyeRadius*dY/length) + eyeY- mPupilCorrectionY;

        mPupilsX = x;
        mPupilsY = y;
    }
    /**
     * Shows the closed-eye sprite for 200 ms from the blink start. It then ends the blink and
     * picks the next mode and a wait of 1 to 10 timer units. At exactly 200 ms neither branch
     * runs, and the check repeats on the next call.
     */
    private void BlinkEyesMono() {
        if (blinkMode == 0 && blinking && Status.mStatus == 0) { //blink mode
            if (System.currentTimeMillis() - timer < 200) {
                sprite_EyeSleep.setVisible(true);
            }
            if (System.currentTimeMillis() - timer > 200) {
                sprite_EyeSleep.setVisible(false);
                blinking = false;
                blinkMode = mRandom.nextInt(2); // 0 / 1
                this.blinkTimer = 0;
                this.blinkTime = mRandom.nextInt(10)+1;
            }
        }
    }

    /**
     * Closed for 0-200 ms, open for 200-600, closed for 600-800, then open again and reset the
     * same way as the single blink.
     */
    private void BlinkEyesDouble() {
        if (blinkMode == 1 && blinking && Status.mStatus == 0) {  //double blink mode
            if (System.currentTimeMillis() - timer < 200) {
                sprite_EyeSleep.setVisible(true);
            }
            if (System.currentTimeMillis() - timer > 200 && System.currentTimeMillis() - timer < 600) {
                sprite_EyeSleep.setVisible(false);
            }
            if (System.currentTimeMillis() - timer > 600 && System.currentTimeMillis() - timer < 800) {
                sprite_EyeSleep.setVisible(true);
            }
            if (System.currentTimeMillis() - timer > 800) {
                sprite_EyeSleep.setVisible(false);
                blinking = false;
                this.blinkMode = mRandom.nextInt(2); // 0 / 1
                this.blinkTimer = 0;
                this.blinkTime = mRandom.nextInt(10)+1;
            }
        }
    }

    /**
     * The wait counts frame-factor units, but the blink itself runs on wall-clock milliseconds.
     * Each helper acts only when blinkMode matches, so one call runs at most one pattern.
     */
    private void EyesBlink(){
        if (this.blinkTimer < this.blinkTime)
            this.blinkTimer += LiveWallpaper.mFPSFactor;
        if (this.blinkTimer > this.blinkTime && !blinking) {
            this.blinking = true;
            this.timer = System.currentTimeMillis();
        }

        BlinkEyesMono();
        BlinkEyesDouble();
    }

    /**
     * Vertical only: Y follows a quarter of the bubble's Y plus an offset, e.g. in portrait a
     * bubble Y of 200 gives 50 + 268 = 318.
     */
    private void FollowBubble(){
        mPupilsX = pupilIdleX;
        mPupilsY = LiveWallpaper.mBubble.Y*0.25f+mStearAtBubbleY;
    }

    public void Manage(float TouchX, float TouchY, String pTouchStatus){    // manage eyes

        // Counts down the 2 units set by a finger move; until it drops below zero, the bubble
        // cannot steer the pupils.
        if (mTouchReleaseTimer > 0){
            mTouchReleaseTimer -= LiveWallpaper.mFPSFactor;
        }

      if (Settings.mTouch && pTouchStatus.equals("move") && Status.mStatus == 0  ){
          mTouchReleaseTimer = 2;
          FallowEyes(pupilIdleX+mPupilCorrectionX, pupilIdleY+mPupilCorrectionY, TouchX, TouchY, 10);
      }

        if((!Status.mOnFingerMove)  && mTouchReleaseTimer<0 && LiveWallpaper.mBubble.Y < this.mStopStearAtBubbleY  )
            FollowBubble();

        // manage blinking
        EyesBlink();

        sprite_Pupils.setPosition(mPupilsX, mPupilsY);
    }

    private void DoubleSpriteSize(Sprite pSprite){
        pSprite.setWidth(pSprite.getWidth()*2);
        pSprite.setHeight(pSprite.getHeight()*2);
    }
}
