/*
 * Stand-in for the ads consent library, which no registry here serves. The form loads later on the
 * main thread; shown, it is a plain dialog with no choices, since no consent server is reached.
 */
package com.google.ads.consent;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm {
	private final Context context;
	private final ConsentFormListener listener;

	private ConsentForm(Builder builder) {
		this.context = builder.context;
		this.listener = builder.listener;
	}

	public void load() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.onConsentFormLoaded();
			}
		});
	}

	public void show() {
		Dialog dialog = new Dialog(context);
		dialog.setTitle("Ad consent");
		dialog.show();
		if (listener != null)
			listener.onConsentFormOpened();
	}

	public static class Builder {
		private final Context context;
		private ConsentFormListener listener;

		public Builder(Context context, URL privacyUrl) {
			this.context = context;
		}

		public Builder withListener(ConsentFormListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder withPersonalizedAdsOption() {
			return this;
		}

		public Builder withNonPersonalizedAdsOption() {
			return this;
		}

		public ConsentForm build() {
			return new ConsentForm(this);
		}
	}
}
