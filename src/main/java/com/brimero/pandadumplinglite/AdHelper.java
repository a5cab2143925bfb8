/*
 * Loads and shows AdMob ads for an activity. admob() initializes the SDK, loads the layout's
 * banner, and prepares an interstitial. The interstitial's listener reloads the ad after each
 * close and hides the banner when an ad opens. Every request is personalized or non-personalized
 * according to Settings.userConsentStatus. The owning activity forwards its pause, resume and
 * destroy events through the three lifecycle methods, which do nothing until admob() has set the
 * banner.
 */
package com.brimero.pandadumplinglite;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdHelper {
	private AdView adView = null;
	private InterstitialAd admobInterstitial = null;
	Activity activity;
	public static int interstitialIndex = 0;
	boolean admobRewardedAdAvailable = false;

	public AdHelper(Activity activity) {
		this.activity = activity;
	}

	public void initAdMob() {

		admob();

	}

	public void admob() {
		// AdMob
		MobileAds.initialize(activity,
				activity.getString(R.string.admob_app_id));
		adView = activity.findViewById(R.id.adView);

		AdRequest adRequest;
		// Only a consent status that is neither NON_PERSONALIZED nor UNKNOWN gets a plain request,
		// so an unanswered consent falls into the non-personalized branch.
		if (Settings.userConsentStatus != ConsentStatus.NON_PERSONALIZED
				&& Settings.userConsentStatus != ConsentStatus.UNKNOWN) {
			adRequest = new AdRequest.Builder().build();
		} else {
			// request non-personalized ads
			Bundle extras = new Bundle();
			// The "npa" extra set to "1" is the AdMob adapter's flag for requesting
			// non-personalized ads.
			extras.putString("npa", "1");
			adRequest = new AdRequest.Builder().addNetworkExtrasBundle(
					AdMobAdapter.class, extras).build();
		}

		adView.loadAd(adRequest);

		admobInterstitial = new InterstitialAd(activity);
		admobInterstitial
				.setAdUnitId(activity.getString(R.string.admob_interstitial_id));
		admobInterstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadAdmobInterstitial();

			}

			@Override
			public void onAdOpened() {
				hideAdmobBanner();
			}
		});
		loadAdmobInterstitial();

	}

	private void loadAdmobInterstitial() {

		// A new request is skipped while one is in flight or an ad is already loaded, so the
		// repeated calls from onAdClosed and showInterstital don't stack loads.
		if (!admobInterstitial.isLoading() && !admobInterstitial.isLoaded()) {
			AdRequest adRequest;

			if (Settings.userConsentStatus != ConsentStatus.NON_PERSONALIZED
					&& Settings.userConsentStatus != ConsentStatus.UNKNOWN) {
				adRequest = new AdRequest.Builder().build();
			} else {
				// request non-personalized ads
				Bundle extras = new Bundle();
				extras.putString("npa", "1");
				adRequest = new AdRequest.Builder().addNetworkExtrasBundle(
						AdMobAdapter.class, extras).build();
			}

			admobInterstitial.loadAd(adRequest);
		}
	}

	/**
	 * Returns false until admob() has created the interstitial, so a show request made before
	 * initialization displays nothing.
	 */
	private boolean isAdmobInterstitialAvailable() {
		boolean result = false;
		if (admobInterstitial != null) {
			if (admobInterstitial.isLoaded()) {
				result = true;
			}
		}
		return result;
	}

	private void showToast(CharSequence toastMessage, int toastDuration) {
	}

	public void onPauseBefore() {
		// Pause the AdView.
		if (adView != null)
			adView.pause();
	}

	public void onResumeAfter() {
		// Resume the AdView.
		if (adView != null)
			adView.resume();
	}

	public void onDestroyBefore() {
		// Destroy the AdView.
		if (adView != null)
			adView.destroy();
	}

	public void hideAdmobBanner() {
		// Hide the AdView.
		if (adView != null) {

			try {
				// The view changes go through runOnUiThread, so this method can be called from any
				// thread.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						adView.setEnabled(false);
						adView.setVisibility(View.GONE);
					}
				});
			} catch (Exception e) {

			}

			showToast("hideAdmobBanner", 1);
		}
	}

	public void showInterstital() {
		// With the threshold at 1, the counter is back to 0 after every call, and every call tries
		// to show an ad.
		interstitialIndex = interstitialIndex + 1;
		if (interstitialIndex >= 1)
			interstitialIndex = 0;
		try {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					if (isAdmobInterstitialAvailable())
						admobInterstitial.show();
					// The reload request follows every show attempt; loadAdmobInterstitial ignores
					// it while an ad is still loaded or loading.
					loadAdmobInterstitial();
				}
			});
		} catch (Exception e) {

		}
	}

}
