/*
 * Stand-in for the ads consent library, which no registry here serves. No consent server is reached:
 * the location is not known, so it counts as in the EEA or unknown, and the status stays UNKNOWN.
 * The answer comes later on the main thread, as it would after a network call.
 */
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
	private static ConsentInformation instance;
	private boolean requestLocationInEeaOrUnknown = true;

	public static synchronized ConsentInformation getInstance(Context context) {
		if (instance == null)
			instance = new ConsentInformation();
		return instance;
	}

	public boolean isRequestLocationInEeaOrUnknown() {
		return requestLocationInEeaOrUnknown;
	}

	/** Where a known location is outside the EEA; only a test's own call sets it. */
	public void setRequestLocationInEeaOrUnknown(boolean requestLocationInEeaOrUnknown) {
		this.requestLocationInEeaOrUnknown = requestLocationInEeaOrUnknown;
	}

	public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
			}
		});
	}
}
