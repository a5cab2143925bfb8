/*
 * A fixed pool of 35 glowing sprites drifting across the screen. AddToScene fills the static mFF
 * array, so it must run before SetByScreenOrientation or Manage, and every instance shares the
 * same pool. When Settings.mFireFlies is on, each Manage call moves every firefly along Y with a
 * sine or cosine sideways wobble. It respawns any fly that left the screen, pulses its alpha, then
 * copies X and Y to its sprite.
 */
package com.brimero.pandadumplinglite;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.region.TextureRegion;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class FireFlies {

    static int FIREFLY_MAX_COUNT = 35;
    public static FireFly[] mFF = new FireFly[FIREFLY_MAX_COUNT];
    private TextureRegion textureRegion;
    private Random mRandom = new Random();

    public void AddToScene(Scene mScene){

        this.textureRegion = LiveWallpaper.mTexRegionList0.get(13);

        for (int i= 0; i < FIREFLY_MAX_COUNT; i++){
            //initialize firefly
            mFF[i] = new FireFly();
            //set up position
            mFF[i].X = mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
            mFF[i].Y = mRandom.nextInt(LiveWallpaper.SCREEN_HEIGHT);
            //set up scale
            mFF[i].Scale = mRandom.nextFloat() + 0.1f;
            // Scale falls in [0.1, 1.1), and Size and Speed grow with it; e.g. scale 0.5 gives
            // speed 1.5, so larger flies also move faster.
            mFF[i].Size = this.textureRegion.getWidth()*mFF[i].Scale;
            //set up speed
            mFF[i].Speed = 3*mFF[i].Scale;
            //set up dynamic alphas
            if (mRandom.nextInt(2) == 0)
                mFF[i].alphaUp = true;
            // Two independent draws: alphaUp ends true only when the first draw gives 0 and the
            // second does not give 1, so one fly in four starts brightening.
            if (mRandom.nextInt(2) == 1)
                mFF[i].alphaUp = false;
            //set up random alpha
            mFF[i].Alpha = mRandom.nextFloat();
            //set up start quadrant   //move to X positive or negative quadrant
            mFF[i].startQuadrant = mRandom.nextInt(2);
            //sin and cos movement
            mFF[i].mSideAmplitude= (float) (mRandom.nextInt(20)*0.5);
            // Amplitude runs from 0 to 9.5 in steps of 0.5; the wave phase starts between 1.56 and
            // 2.55.
            mFF[i].mSinCounter = 1.56+mRandom.nextInt(100)*0.01 ;
            mFF[i].mSideDir = mRandom.nextInt(2);
            //add to layer
            mFF[i].sprite = new Sprite(mFF[i].X,mFF[i].Y, this.textureRegion);
            // Additive blending, so overlapping flies brighten instead of covering each other.
            mFF[i].sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
            mFF[i].sprite.setScale(mFF[i].Scale);
            // Small flies (scale under 0.5) go to layer 0, the rest to layer 1.
            if(mFF[i].Scale<0.5)
                mFF[i].Layer=0;
            else
                mFF[i].Layer=1;
            mScene.getChild(mFF[i].Layer).attachChild(mFF[i].sprite);
        }
    }
    public void SetByScreenOrientation(){
        for (int i = 0; i < FIREFLY_MAX_COUNT; i++) {
            //set up position
            mFF[i].X = mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
            mFF[i].Y = mRandom.nextInt(LiveWallpaper.SCREEN_HEIGHT);
            //sync sprite pos
            mFF[i].sprite.setPosition(mFF[i].X, mFF[i].Y);

        }
    }

    /**
     * Alpha moves by the frame factor on each call and reverses at 0 and 1, clamped so the sprite
     * never gets a value outside that range.
     */
    private void DynamicAlpha(FireFly ff){
        if(ff.alphaUp)
            ff.Alpha+=LiveWallpaper.mFPSFactor;
        if(!ff.alphaUp)
            ff.Alpha-=LiveWallpaper.mFPSFactor;
        if(ff.Alpha>1){
            ff.alphaUp=false;
            ff.Alpha =1;
        }
        if(ff.Alpha<0){
            ff.alphaUp=true;
            ff.Alpha=0;
        }
        ff.sprite.setAlpha(ff.Alpha);
    }

    /**
     * Settings.mFireFliesSpeed adds to every fly's own speed. The wave phase advances at 0.01 of
     * the Y step, so the sideways wobble stays tied to vertical travel.
     */
    private void Move (FireFly p) {
        if(p.startQuadrant==0)
            p.Y+=LiveWallpaper.mFPSFactor*(p.Speed+Settings.mFireFliesSpeed);
        if(p.startQuadrant==1)
            p.Y-=LiveWallpaper.mFPSFactor*(p.Speed+Settings.mFireFliesSpeed);
        //side movement	//change mSinCounter speed (0.01f) for different move frequency
        p.mSinCounter+=LiveWallpaper.mFPSFactor*(p.Speed+Settings.mFireFliesSpeed)*0.01;//update sin period position
        if(p.mSideDir==0)
            p.X +=  Math.sin(p.mSinCounter)*p.mSideAmplitude*LiveWallpaper.mFPSFactor*(p.Speed+Settings.mFireFliesSpeed)*0.25; //change mSideAmplitude and mFPSFactor*p.Speed for different repetitive wave movement
        if(p.mSideDir==1)
            p.X +=  Math.cos(p.mSinCounter)*p.mSideAmplitude*LiveWallpaper.mFPSFactor*(p.Speed+Settings.mFireFliesSpeed)*0.25; //change mSideAmplitude and mFPSFactor*p.Speed for different repetitive wave movement
    }

    /**
     * Only the Y edge the fly is heading toward counts, along with either side. The fly re-enters
     * at a random X on the Y edge it moves away from, with a fresh random alpha.
     */
    private void CheckBoundary (FireFly p, float width, float height ) {
        if (p.startQuadrant==0){
            if (p.X > LiveWallpaper.SCREEN_WIDTH || (p.X + width) < 0 || p.Y > LiveWallpaper.SCREEN_HEIGHT ) {
                p.X = mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
                p.Y = -p.Size;
                p.Alpha = mRandom.nextFloat();
            }
        }
        if (p.startQuadrant==1){
            if (p.X > LiveWallpaper.SCREEN_WIDTH  || (p.X + width) < 0 || (p.Y + height) < 0) {
                p.X = mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
                p.Y =  LiveWallpaper.SCREEN_HEIGHT;
                p.Alpha = mRandom.nextFloat();
            }
        }
    }
    public void Manage(){
        if (Settings.mFireFlies){
            for (int i = 0; i < FIREFLY_MAX_COUNT; i++){
                //movement
                Move(mFF[i]);
                // check position if (x,y) outside bounds
                CheckBoundary(mFF[i], mFF[i].Size, mFF[i].Size);
                // alpha
                DynamicAlpha(mFF[i]);
                //sync sprite pos
                mFF[i].sprite.setPosition(mFF[i].X, mFF[i].Y);

            }
        }
    }

    class FireFly{

        float X;
        float Y;
        float Scale;
        float Size;
        float Speed;
        boolean alphaUp;
        float Alpha;
        int startQuadrant;
        int Layer;
        Sprite sprite;
        double mSinCounter=0;
        float mSideAmplitude=0;
        int mSideDir=0;
    }
}
