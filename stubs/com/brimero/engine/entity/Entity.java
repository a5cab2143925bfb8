/* Stand-in for the maker's engine, which no registry serves: a scene node that keeps its state and children. Nothing is drawn. */
package com.brimero.engine.entity;

import java.util.ArrayList;

public class Entity {
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private float mX, mY;
	private float mScaleX = 1, mScaleY = 1;
	private float mRotation;
	private float mAlpha = 1;
	private boolean mVisible = true;

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public float getScaleY() {
		return mScaleY;
	}

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	/** Only a renderer would use the centre; nothing is drawn here. */
	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	/** Only a renderer would use the colour; nothing is drawn here. */
	public void setColor(float pRed, float pGreen, float pBlue) {
	}

	public void attachChild(Entity pEntity) {
		mChildren.add(pEntity);
	}

	public Entity getChild(int pIndex) {
		return mChildren.get(pIndex);
	}

	public int getChildCount() {
		return mChildren.size();
	}
}
