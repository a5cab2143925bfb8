/* Stand-in for AdMob, which no registry here serves: what an ad tells its owner. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}

	public void onAdOpened() {
	}
}
