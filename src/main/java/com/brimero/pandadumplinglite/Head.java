/*
 * Builds the head and happy-face sprites under a dummy entity attached to the body's dummy.
 * Everything hung on mEntityDummy therefore moves with the body and with Y. AddToSceneDummy must
 * run first, before AddToScene and before other parts attach to mEntityDummy.
 */
package com.brimero.pandadumplinglite;

import com.brimero.engine.entity.Entity;
import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;

public class Head {

    public Sprite spriteHead;
    public Sprite sprite_happy_face;
    public Entity mEntityDummy;
    public float Y;

public void AddToSceneDummy(Scene mScene){

    mEntityDummy = new Entity(0,0);
    LiveWallpaper.mBackgroundAndBody.mBodyDummy.attachChild(mEntityDummy);
}
    public void AddToScene(Scene scene){

        spriteHead = new Sprite(108,251, LiveWallpaper.mTexRegionList0.get(14));
        mEntityDummy.attachChild(spriteHead);
        this.sprite_happy_face = new Sprite(136,361, LiveWallpaper.mTexRegionList0.get(24));
        this.sprite_happy_face.setVisible(false);
        mEntityDummy.attachChild(this.sprite_happy_face);
    }

    public boolean onHead(){

        float mX = LiveWallpaper.mTouchX;
        float mY = LiveWallpaper.mTouchY;
        // Absolute position is the body dummy plus the head dummy offset (0, Y) plus the sprite
        // offset. For example, body at (0,10), Y of 5 and sprite at (108,251) give (108,266).
        float aX = LiveWallpaper.mBackgroundAndBody.mBodyDummy.getX()+this.spriteHead.getX();
        float aY = LiveWallpaper.mBackgroundAndBody.mBodyDummy.getY()+this.spriteHead.getY()+Y;

        return  ((mX * LiveWallpaper.mTouchXFactor) > (aX * LiveWallpaper.mScene.getScaleX()) && (mX * LiveWallpaper.mTouchXFactor) < (aX + spriteHead.getWidth()) * LiveWallpaper.mScene.getScaleX() &&
                (mY * LiveWallpaper.mTouchYFactor) > (aY * LiveWallpaper.mScene.getScaleY()) && (mY * LiveWallpaper.mTouchYFactor) < (aY + spriteHead.getHeight()) * LiveWallpaper.mScene.getScaleY());

    }

    private void HappyFace(){
        // Shown only while Status.mStatus is 2; every other status hides it.
        if(Status.mStatus==2)
            this.sprite_happy_face.setVisible(true);
        else this.sprite_happy_face.setVisible(false);

    }

    public void Manage(){

        HappyFace();
        this.mEntityDummy.setPosition(0, this.Y);
    }



}
