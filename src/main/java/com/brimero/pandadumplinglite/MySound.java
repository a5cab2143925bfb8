/*
 * Holds one MediaPlayer for the bubble-pop sound: Load creates it at full volume, PlayBubbleSound
 * starts it when sound is enabled, and Release frees it when the service is destroyed.
 */
package com.brimero.pandadumplinglite;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.util.Random;

public class MySound
{
  public MediaPlayer sound_BubblePop;
  private final int BARK_SOUND_COUNT = 3;
  private Random mRandom = new Random();

  public void Load(Context pContext)
  {
	  // MediaPlayer.create returns null if the resource can't be prepared, which is why the other
	  // methods check for null.
	  sound_BubblePop = MediaPlayer.create(pContext, R.raw.bubble_pop);

    
    SetVolume(1f);
  }

  public void SetVolume(float pVolume)
  {
      if(sound_BubblePop != null)
        sound_BubblePop.setVolume(pVolume, pVolume);
  }
  
  public void Release()
  {
    ReleaseSound(sound_BubblePop);
    Log.i(">>>>>>>>>>>>>>", "Sound Released!");
  }

  private void ReleaseSound(MediaPlayer pSound)
  {
    if (pSound != null)
    {
      if (!pSound.isPlaying())
    	  pSound.stop();
      pSound.release();
    }
  }
  
  public void PlayBubbleSound()
  {
	  // A pop that arrives while the previous one is still playing is dropped, not restarted.
	  if(Settings.mSound)
	      if(sound_BubblePop != null)
	        if(!sound_BubblePop.isPlaying())
	          sound_BubblePop.start();
  }
}
