/*
 * Live wallpaper service that loads a single texture atlas, builds a panda scene from many part
 * objects, and drives them from one per-frame update handler. onLoadEngine fixes the 480x800
 * logical camera and the touch scale factors. onLoadResources loads the atlas and cuts it into
 * texture regions that the parts fetch by index. onLoadScene attaches every part, reads saved
 * preferences and registers the update handler. Parts share state through the static fields here,
 * above all mFPSFactor, the frame time in seconds, and mTexRegionList0; onResume swaps the logical
 * size for landscape and re-lays out the parts.
 */
package com.brimero.pandadumplinglite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.brimero.engine.engine.camera.Camera;
import com.brimero.engine.engine.handler.IUpdateHandler;
import com.brimero.engine.engine.options.EngineOptions;
import com.brimero.engine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.util.FPSCounter;
import com.brimero.engine.opengl.texture.Texture;
import com.brimero.engine.opengl.texture.TextureOptions;
import com.brimero.engine.opengl.texture.region.TextureRegion;
import com.brimero.engine.opengl.texture.source.AssetTextureSource;
import com.brimero.lwextensiongls1.BaseLiveWallpaperService;

import java.util.ArrayList;

public class LiveWallpaper extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener {
	public static int SCREEN_WIDTH = 480;
	/**
	 * Logical scene size in units; parts position their sprites in this space, and onResume swaps
	 * the two values for landscape.
	 */
	public static int SCREEN_HEIGHT = 800, adCounter = 0;
	private long time = System.currentTimeMillis();
	/**
	 * Seconds taken by the last frame; parts multiply speeds by it so motion per second stays the
	 * same at any frame rate.
	 */
	static double mFPSFactor = 0.1f;
	static int mRealScreenWidth, mRealScreenHeight;
	static float mTouchXFactor, mTouchYFactor;
	/**
	 * Regions are added in the order of the map file's entries, so an index such as 26 for the
	 * heart or 15 for the petal is a position in that file.
	 */
	static ArrayList<TextureRegion> mTexRegionList0 = new ArrayList<TextureRegion>();
	static BackgroundAndBody mBackgroundAndBody = new BackgroundAndBody();
    static Head mHead = new Head();
    static Bunny mBunny = new Bunny();
    static FireFlies mFireFlies = new FireFlies();
    static Eyes mEyes = new Eyes();
    static Ears mEars = new Ears();
    static Paws mPaws = new Paws();
    static Bubble mBubble = new Bubble();
    static Branches mBranches = new Branches();
    static Leaves mLeaves = new Leaves();
    static SunBeams mSunBeams = new SunBeams();
    static MySound mMySound = new MySound();
    static SceneButtons mSceneButtons = new SceneButtons();
    static Status mStatus= new Status();
    static public Scene mScene;
    static FPSCounter fpsCounter;
    static public String mAppVersion;
    private Texture mMainTexture0;
    public TextureMapFile mTextureMapFile0 = new TextureMapFile();
    private Globals globals = Globals.getInst();
    private Display display;
    static Hearts mHearts = new Hearts();

    
    
	@Override
	public com.brimero.engine.engine.Engine onLoadEngine()
	{
		try
		{
			mAppVersion=getPackageManager().getPackageInfo(getPackageName(),0).versionName;
		} catch (PackageManager.NameNotFoundException e)
		{
			Log.v(">>>>>>>>>>>>",e.getMessage());
		}
		 WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		 display = wm.getDefaultDisplay();
		 mRealScreenWidth = display.getWidth();
		 mRealScreenHeight = display.getHeight();
		 
		 
		 
		 // Factors that turn real screen pixels into logical units: on a 1080x1920 display, x
		 // touches are scaled by 480/1080, about 0.444, and y by 800/1920, about 0.417.
		 mTouchXFactor = (float)SCREEN_WIDTH / mRealScreenWidth;
		 mTouchYFactor = (float)SCREEN_HEIGHT / mRealScreenHeight;
		
		Camera mCamera = new Camera(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		 EngineOptions mEngOp =	
					new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(SCREEN_WIDTH, SCREEN_HEIGHT), mCamera)
				.setNeedsSound(true).setNeedsMusic(true);
				
		mEngOp.getRenderOptions().disableExtensionVertexBufferObjects();
		
		
		return new com.brimero.engine.engine.Engine(mEngOp);
	}

	@Override
	public void onLoadResources()
	{	 
		mEngine.disableOrientationSensor(this);
		 
		 
		// One 1024x512 atlas with premultiplied-alpha bilinear filtering supplies every region in
		// mTexRegionList0; the map file gives each image's rectangle in it.
		this.mMainTexture0 = new Texture(1024,512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	
		mTextureMapFile0.ReadFile(this, "pandadumpling.txt");
	    this.mMainTexture0.addTextureSource(new AssetTextureSource(this, "pandadumpling.png"), 0, 0);	 
	    this.mEngine.getTextureManager().loadTexture(this.mMainTexture0);
	    
	    for(int i = 0; i < mTextureMapFile0.GetSize(); i++)
	    {
	    	TextureMapFile.Map map = mTextureMapFile0.GetValue(i);
	    	mTexRegionList0.add(new TextureRegion(mMainTexture0, map.X, map.Y, map.Width, map.Height));
	    }
	    mMySound.Load(this);
	}
	
	@Override
	public Scene onLoadScene()
	{
		fpsCounter = new FPSCounter();
		this.mEngine.registerUpdateHandler(fpsCounter);
		
		// Scene with 3 layers; Leaves attaches its petals to layer index 1.
		mScene = new Scene(3);
		
		
		// The calls run in this order because each AddToScene attaches its sprites in turn, and
		// Paws and Hearts hang theirs on mBackgroundAndBody.mBodyDummy.
		mBackgroundAndBody.AddToScene(mScene);
		mFireFlies.AddToScene(mScene);
		mPaws.AddToScene(mScene);
		mHead.AddToSceneDummy(mScene);
		mEyes.AddToScene();
		mEars.AddToScene(mScene);
		mHead.AddToScene(mScene);
		mEyes.AddToScene2();
		mBubble.AddToScene(mScene);
		mBunny.AddToScene(mScene);
		mBranches.AddToScene(mScene);
		mLeaves.AddToScene(mScene);
		mSunBeams.AddToScene(mScene);
		mSceneButtons.AddToScene(mScene);
		mHearts.AddToScene(mScene);
		
	    createUpdateHandler(mScene);
	    
	 	// Mode 0 is a private file; each default applies when a key has never been saved, e.g.
	 	// button placement 60.
	 	SharedPreferences mPrefs = getSharedPreferences("pdlpreffile", 0);
	 	Settings.mBunny = mPrefs.getBoolean("sBunny", true);
		Settings.mSound = mPrefs.getBoolean("sSound", true);
		Settings.mTouch = mPrefs.getBoolean("sTouch", true);
		Settings.mSettingsShortcut = mPrefs.getBoolean("sSettingsShortcut", true);
		Settings.mCurAppVersion = mPrefs.getInt("sCurAppVersion", 0);
		Settings.mButtonPlacement = mPrefs.getInt("sButtonPlacement", 60);
		// show the settings shortcut until the current version has been recorded
		if(Settings.mCurAppVersion != 136)
		{
			Settings.mSettingsShortcut = true;
		}
		// These run after the preferences are read because they apply Settings values, and after
		// AddToScene because SetButtons uses the button it created.
		mBunny.Enable(Settings.mBunny);
		
		mSceneButtons.SetButtons();
		mBackgroundAndBody.set();
	    return mScene;
	}

	@Override
	public void onLoadComplete()
	{
		
	}
	
	private void createUpdateHandler(Scene sceneIn)
	{
		sceneIn.registerUpdateHandler(new IUpdateHandler()
		{

			@Override
			public void onUpdate(float pSecondsElapsed)
			{
				
				// time holds the moment the previous update ended, so this turns it into elapsed
				// milliseconds; a zero result keeps the last factor rather than stopping all
				// motion.
				time = System.currentTimeMillis() - time;
				if (time > 0) 
				{
					mFPSFactor = time * 0.001;
					
				}
				// A frame longer than 0.7 s, such as the first one after the field was set at
				// construction, is treated as 0.04 s so parts don't jump. E.g. 25 ms gives 0.025,
				// while 900 ms gives 0.04.
				if(mFPSFactor > 0.7)
					mFPSFactor = 0.04;
				// SceneButtons runs first because it sets Status.mOnSettingButton, which is
				// checked right after.
				mSceneButtons.Manage();
				mStatus.Manage();
				if(Status.mOnSettingButton)
					startActivity(Settings.class);
				// Touch coordinates are scaled from real pixels to logical units before use.
				mEyes.Manage(mTouchX * mTouchXFactor, mTouchY * mTouchYFactor, mTouchStatus);
				mFireFlies.Manage();
				mEars.Manage();
				mBubble.Manage();
				mBranches.Manage();
				mLeaves.Manage(mTouchX * mTouchXFactor, mTouchY * mTouchYFactor);
				mSunBeams.Manage();
					mBubble.Manage();
				mBunny.Manage();
				 mBackgroundAndBody.Manage();
				mHead.Manage();
				mPaws.Manage();
				mHearts.Manage();
				// Touch input is cleared after every part has read it, so each touch acts for one
				// frame only; the timestamp is taken last, so the next elapsed time spans from the
				// end of this update.
				mTouchStatus = "none";
				mTouchX = 0;
				mTouchY = 0;
				time = System.currentTimeMillis();
			}
			
		});
	}
	
	@Override
	public void onDestroy()
	  {
	    super.onDestroy();
	    mMySound.Release();
	  }
	
	@Override
	  public void onResume()
	  {
	    Log.i(">>>>>>>>>>>>>>>>", "onResume()");
	    super.onResume();
	   // mLandScape picks the logical size: 480x800 in portrait, 800x480 in landscape.
	   if(!mLandScape)
	   {
			 SCREEN_WIDTH = 480;
			 SCREEN_HEIGHT = 800;
	   }
	   if(mLandScape)
	   {
			 SCREEN_WIDTH = 800;
			 SCREEN_HEIGHT = 480;
	   }
	  
	    
	    // Real size and touch factors are recomputed because the display size changes with
	    // orientation.
	    mRealScreenWidth = display.getWidth();
		mRealScreenHeight = display.getHeight();
		mTouchXFactor = (float)SCREEN_WIDTH / mRealScreenWidth;
		mTouchYFactor = (float)SCREEN_HEIGHT / mRealScreenHeight;
		mEngine.getCamera().SetCamera(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
	    if(!mLandScape)
	    {
	      // Centring at half the logical size keeps the camera's view starting at 0,0.
	      mEngine.getCamera().setCenter(240, 400);
	    }
	    if(mLandScape)
	    {
	      mEngine.getCamera().setCenter(400, 240);
	    }
	   // Parts with orientation-specific layout are repositioned after the sizes and camera have
	   // been updated.
	   mBackgroundAndBody.SetByScreenOrientation();
    	mBranches.SetByScreenOrientation();
    	mBubble.SetByScreenOrientation();
    	mEyes.SetByScreenOrientation();
    	mFireFlies.SetByScreenOrientation();
	   
	    
	  }

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		
	}
	
	public void startActivity(Class<Settings> pClass)
	  {
	
	    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
	    Intent i = new Intent(getBaseContext(), pClass);
	    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    startActivity(i);
	  }
}
