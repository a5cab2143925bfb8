/*
 * Owns the settings shortcut button: AddToScene creates it, SetButtons applies visibility and
 * placement from Settings, and Manage runs each frame to pulse it and report a release through
 * Status.mOnSettingButton.
 */
package com.brimero.pandadumplinglite;

import com.brimero.engine.entity.scene.Scene;

public class SceneButtons
{
	public ButtonSprite mSpriteSettingsButton;
	
	private float mSSButtonScale = 1;
	private int mPulseUp = 1;
	
	public void AddToScene(Scene pScene)
	{		
		
		mSpriteSettingsButton = new ButtonSprite(10, 50, LiveWallpaper.mTexRegionList0.get(22), pScene);
	  }
	
	public void SetButtons()
	  {
	
	    mSpriteSettingsButton.setVisible(Settings.mSettingsShortcut);
	    // Subtracting the scene offset places the button at x 5 and y mButtonPlacement relative to
	    // the view.
	    mSpriteSettingsButton.setButtonPosition(5 - LiveWallpaper.mScene.getX(), Settings.mButtonPlacement - LiveWallpaper.mScene.getY());
	  }
	
	private void ssButtonPulsing()
	  {
	    // Scale bounces between about 0.9 and 1.1, changing by one unit per second.
	    if(mSSButtonScale > 1.1f)
	      mPulseUp = -1;
	    if(mSSButtonScale < 0.9f)
	      mPulseUp = 1;
	    mSSButtonScale+= (LiveWallpaper.mFPSFactor) * mPulseUp;
	    mSpriteSettingsButton.setScale(mSSButtonScale);
	  }
	
	public void Manage()
	{
		// Cleared every frame, so the flag is true only in the frame the button is released.
		Status.mOnSettingButton = false;
	    if(Settings.mCurAppVersion != 136)
	      ssButtonPulsing();
	    
	    if(mSpriteSettingsButton.OnButtonUp())
	      Status.mOnSettingButton = true;
	}
}
