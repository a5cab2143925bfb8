/* Stand-in for the maker's engine, which no registry serves: a sized entity showing a texture region. Nothing is drawn. */
package com.brimero.engine.entity.sprite;

import com.brimero.engine.entity.Entity;
import com.brimero.engine.opengl.texture.region.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class BaseSprite extends Entity {
	private final TextureRegion mTextureRegion;
	private float mWidth, mHeight;
	private int mSourceBlendFunction = GL10.GL_ONE, mDestinationBlendFunction = GL10.GL_ONE_MINUS_SRC_ALPHA;

	public BaseSprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY);
		mTextureRegion = pTextureRegion;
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

	public void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction) {
		mSourceBlendFunction = pSourceBlendFunction;
		mDestinationBlendFunction = pDestinationBlendFunction;
	}

	/** A renderer calls this before drawing; nothing draws here. */
	protected void onInitDraw(GL10 pGL) {
	}
}
