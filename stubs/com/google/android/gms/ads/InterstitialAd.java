// Stand-in for the Google Mobile Ads SDK's InterstitialAd, which no registry here serves. It makes
// no network calls: a requested ad counts as loaded at once, and showing it uses it up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/**
	 * The id is ignored here, while the SDK keeps it and requires it before loadAd.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
	}
}
