/* Stand-in for AdMob, which no registry here serves: a request for an ad and its network extras. */
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;

public class AdRequest {
	private final HashMap<Class<?>, Bundle> networkExtras;

	private AdRequest(HashMap<Class<?>, Bundle> networkExtras) {
		this.networkExtras = networkExtras;
	}

	public static class Builder {
		private final HashMap<Class<?>, Bundle> networkExtras = new HashMap<Class<?>, Bundle>();

		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
			this.networkExtras.put(adapterClass, networkExtras);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(networkExtras);
		}
	}
}
