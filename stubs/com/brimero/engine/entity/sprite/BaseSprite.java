/* Stand-in for the maker's engine, which no registry serves: a sized entity showing a texture region. Nothing is drawn. */
package com.brimero.engine.entity.sprite;

import com.brimero.engine.entity.Entity;
import com.brimero.engine.opengl.texture.region.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class BaseSprite extends Entity {
	private float mWidth, mHeight;

	public BaseSprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY);
		mWidth = pTextureRegion.getWidth();
		mHeight = pTextureRegion.getHeight();
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	/** Only a renderer would blend; nothing is drawn here. */
	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
	}

	/** A renderer calls this before drawing; nothing draws here. */
	protected void onInitDraw(GL10 pGL) {
	}
}
