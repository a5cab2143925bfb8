/* Stand-in for AdMob, which no registry here serves: no ad network is reached. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	public static void initialize(Context context, String applicationCode) {
	}
}
