/*
 * Builds and positions the static scenery. It creates a top and a bottom background sprite, a body
 * sprite carried by a dummy entity, and two overlay sprites, a popup and a badge, placed relative
 * to the settings button. AddToScene must run first, because every other method uses the sprites
 * it creates. set() and SetByScreenOrientation read LiveWallpaper.mSceneButtons, so that object
 * and its settings button must already exist. Manage is the per-frame step that can hide the badge
 * and the popup.
 */
package com.brimero.pandadumplinglite;

import com.brimero.engine.entity.Entity;
import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.BaseSprite;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.region.TextureRegion;
import com.brimero.engine.opengl.util.GLHelper;

import javax.microedition.khronos.opengles.GL10;

public class BackgroundAndBody {

	public Sprite sprite_body;
	public Sprite[] sprite_bg_bottom = new Sprite[1];
	public Sprite[] sprite_bg_top = new Sprite[1];

	private Sprite mSpritePopup;
	private Sprite mSpriteNew;
	public Entity mBodyDummy;

	public void AddToScene(Scene mScene) {
		// List indices 1 and 0 of LiveWallpaper.mTexRegionList0 feed the top and bottom sprites;
		// these indices must match how that list is filled.
		sprite_bg_top[0] = CreateSpriteWithDither(-180, 0,
				LiveWallpaper.mTexRegionList0.get(1));

		sprite_bg_bottom[0] = CreateSpriteWithDither(-180, 284,
				LiveWallpaper.mTexRegionList0.get(0));

		// The loop runs once because each background array holds a single sprite.
		for (int i = 0; i < 1; i++) {
			// Scaling multiplies the current size and leaves position alone; for example, a 100x50
			// region becomes 400x200 for the top sprite and 200x100 for the bottom one.
			ResizeSpriteSize(sprite_bg_top[i], 4);
			ResizeSpriteSize(sprite_bg_bottom[i], 2);

			mScene.getChild(0).attachChild(sprite_bg_top[i]);
			mScene.getChild(0).attachChild(sprite_bg_bottom[i]);
		}

		// The body hangs off a dummy entity, so orientation changes move only the dummy while the
		// body keeps its local offset (26, 201).
		mBodyDummy = new Entity(0, 0);
		mScene.getChild(0).attachChild(mBodyDummy);
		sprite_body = new Sprite(26, 201,
				LiveWallpaper.mTexRegionList0.get(2));

		mBodyDummy.attachChild(sprite_body);
		ResizeSpriteSize(sprite_body, 2);

		// The popup's and badge's starting coordinates are overwritten whenever set() or
		// SetByScreenOrientation positions them from the settings button.
		mSpritePopup = new Sprite(80, 60,
				LiveWallpaper.mTexRegionList0.get(23));
		mSpritePopup.setVisible(true);
		ResizeSpriteSize(mSpritePopup, 1.26f);
		mScene.getChild(2).attachChild(mSpritePopup);

		mSpriteNew = new Sprite(10, 110,
				LiveWallpaper.mTexRegionList0.get(25));
		mSpriteNew.setVisible(true);
		mScene.getChild(1).attachChild(mSpriteNew);

	}

	public void set() {

		mSpritePopup.setPosition(
				LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getX() + 80,
				LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getY() + 10);

		mSpriteNew.setPosition(
				LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getX(),
				LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getY() + 60);

	}

	public void SetByScreenOrientation() {
		// Each orientation uses fixed coordinates; in landscape, the dummy shifts the body by
		// (159, -161).
		if (!LiveWallpaper.mLandScape) {
			sprite_bg_top[0].setPosition(-180, 0);
			sprite_bg_bottom[0].setPosition(-180, 338);
			mBodyDummy.setPosition(0, 0);
		}

		if (LiveWallpaper.mLandScape) {
			sprite_bg_top[0].setPosition(0, -162);
			sprite_bg_bottom[0].setPosition(0, 178);
			mBodyDummy.setPosition(159, -161);
		}

		mSpritePopup.setPosition(
				LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getX() + 80,
				LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getY() + 10);

		mSpriteNew.setPosition(
				LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getX(),
				LiveWallpaper.mSceneButtons.mSpriteSettingsButton.getY() + 60);

	}

	public void Manage() {
		// The badge is hidden only when the stored app version equals 136.
		if (Settings.mCurAppVersion == 136)
			mSpriteNew.setVisible(false);

		// A touch down or move hides the popup, and nothing in this class makes it visible again
		// after AddToScene.
		if (LiveWallpaper.mTouchStatus.equals("down")
				|| LiveWallpaper.mTouchStatus.equals("move")) {
			mSpritePopup.setVisible(false);
		}

	}

	private Sprite CreateSpriteWithDither(float X, float Y,
			TextureRegion pTextureRegion) {
		// The subclass enables dithering at draw setup. Its setAlpha also scales the RGB channels
		// by alpha, so fading darkens the sprite as well as making it translucent.
		final Sprite sprite = new Sprite(X, Y, pTextureRegion) {
			// ===========================================================
			// Methods for/from SuperClass/Interfaces
			// ===========================================================

			@Override
			protected void onInitDraw(final GL10 pGL) {
				super.onInitDraw(pGL);
				GLHelper.enableTextures(pGL);
				GLHelper.enableTexCoordArray(pGL);
				GLHelper.enableDither(pGL);
			}

			@Override
			public void setAlpha(float pAlpha) {
				super.setAlpha(pAlpha);
				super.setColor(pAlpha, pAlpha, pAlpha);
			}

		};

		return sprite;
	}

	private void ResizeSpriteSize(BaseSprite pSprite, float Size) {
		// Because the size multiplies the current dimensions, repeated calls compound; two calls
		// with 2 give four times the original size.
		pSprite.setWidth(pSprite.getWidth() * Size);
		pSprite.setHeight(pSprite.getHeight() * Size);

	}
}
