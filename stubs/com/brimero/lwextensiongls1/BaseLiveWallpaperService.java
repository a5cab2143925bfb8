/*
 * Stand-in for the maker's live-wallpaper extension, which no registry serves. It loads the engine,
 * the resources and the scene when created, runs the engine's frames while the wallpaper is visible,
 * and hands touches on through mTouchX, mTouchY and mTouchStatus. Nothing is drawn.
 */
package com.brimero.lwextensiongls1;

import android.content.res.Configuration;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.brimero.engine.entity.scene.Scene;

public abstract class BaseLiveWallpaperService extends WallpaperService {
	public static float mTouchX, mTouchY;
	public static String mTouchStatus = "none";
	public static boolean mLandScape;

	public com.brimero.engine.engine.Engine mEngine;

	public abstract com.brimero.engine.engine.Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = onLoadEngine();
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();
	}

	@Override
	public void onDestroy() {
		mEngine.stop();
		super.onDestroy();
	}

	public void onResume() {
		mLandScape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		mEngine.start();
	}

	public void onPause() {
		mEngine.stop();
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new BaseWallpaperEngine();
	}

	protected class BaseWallpaperEngine extends WallpaperService.Engine {
		@Override
		public void onCreate(SurfaceHolder pSurfaceHolder) {
			super.onCreate(pSurfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onVisibilityChanged(boolean pVisible) {
			if (pVisible)
				onResume();
			else
				onPause();
		}

		@Override
		public void onTouchEvent(MotionEvent pEvent) {
			mTouchX = pEvent.getX();
			mTouchY = pEvent.getY();
			switch (pEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mTouchStatus = "down";
				break;
			case MotionEvent.ACTION_MOVE:
				mTouchStatus = "move";
				break;
			case MotionEvent.ACTION_UP:
				mTouchStatus = "up";
				break;
			}
		}
	}
}
